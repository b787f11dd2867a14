/*
 * Values for the m:brkBin setting that MathProperties writes; NONE leaves the element out.
 */
package docx.math;

public enum MathBinaryBreak {
  AFTER,
  BEFORE,
  REPEAT,
  NONE,
}
