/*
 * Values for m:defJc written by MathProperties; NONE leaves the element out.
 */
package docx.math;

public enum MathJustification {
  CENTER,
  CENTER_GROUP,
  LEFT,
  RIGHT,
  NONE,
}
