/*
 * Font family classes; NONE means no w:family element is written.
 */
package docx.fonts;

public enum FontFamily {
	AUTO,
	DECORATIVE,
	MODERN,
	ROMAN,
	SCRIPT,
	SWISS,
	NONE
}
