/*
 * Endnote placement; NONE means no w:pos element is written.
 */
package docx.notes;

public enum EndnotePosition {
	END_OF_DOCUMENT,		// docEnd
	END_OF_SECTION,			// sectEnd
	NONE
}
