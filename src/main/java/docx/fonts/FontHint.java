/*
 * Script hints for run fonts; NONE means RunFonts writes no w:hint.
 */
package docx.fonts;

public enum FontHint {
	HIGH_ANSI,
	COMPLEX_SCRIPT,
	EAST_ASIA,
	NONE
}
