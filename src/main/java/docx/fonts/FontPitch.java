/*
 * Font pitch kinds; NONE means Font writes no w:pitch element.
 */
package docx.fonts;

public enum FontPitch {
	DEFAULT,
	FIXED,
	VARIABLE,
	NONE
}
