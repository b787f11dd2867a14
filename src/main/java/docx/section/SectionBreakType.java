/*
 * Restart modes for the w:restart attribute of LineNumbering; NONE omits the attribute.
 */
package docx.section;

public enum SectionBreakType {
  CONTINUOUS,
  NEW_PAGE,
  NEW_SECTION,
  NONE,
}
