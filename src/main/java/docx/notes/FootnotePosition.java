/*
 * Footnote placement; NONE means no w:pos element is written.
 */
package docx.notes;

public enum FootnotePosition {
	BENEATH_TEXT,
	END_OF_DOCUMENT,
	PAGE_BOTTOM,
	END_OF_SECTION,
	NONE
}
