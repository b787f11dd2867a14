/*
 * Values for the w:type element of SectionProperties; NONE omits the element.
 */
package docx.section;

public enum SectionType {
  CONTINUOUS,
  EVEN_PAGE,
  NEXT_COLUMN,
  NEXT_PAGE,
  ODD_PAGE,
  NONE,
}
