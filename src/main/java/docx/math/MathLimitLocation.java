/*
 * Limit placements for m:intLim and m:naryLim in MathProperties; NONE means unset.
 */
package docx.math;

public enum MathLimitLocation {
  SUBSCRIPT_SUPERSCRIPT,
  UNDER_OVER,
  NONE,
}
