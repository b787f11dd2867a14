/*
 * Separators for the w:chapSep attribute of PageNumbering; NONE omits the attribute.
 */
package docx.section;

public enum ChapterSeparator {
  COLON,
  EM_DASH,
  EN_DASH,
  HYPHEN,
  PERIOD,
  NONE,
}
