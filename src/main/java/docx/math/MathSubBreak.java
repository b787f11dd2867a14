/*
 * Values for m:brkBinSub written by MathProperties; NONE leaves the element out.
 */
package docx.math;

public enum MathSubBreak {
  MINUS_MINUS,
  MINUS_PLUS,
  PLUS_MINUS,
  NONE,
}
