/*
 * Describes the fonts a text run uses per script range and writes them as a single self-closing
 * w:rFonts element. Each plain font name is written only when non-null and each theme slot only
 * when not NONE, with theme names converted through AttributeValues.of; clone copies every field
 * into a fresh instance.
 */
package docx.fonts;

import docx.AttributeValues;

public class RunFonts {
	public String		ascii;
	public ThemeFont	asciiTheme;
	public String		cs;
	public ThemeFont	csTheme;
	public String		eastAsia;
	public ThemeFont	eastAsiaTheme;
	public String		hAnsi;
	public ThemeFont	hAnsiTheme;
	public FontHint		hint;

	/**
	 * Every theme slot and the hint start at NONE, so a new RunFonts renders as <w:rFonts/> with
	 * no attributes.
	 */
	public RunFonts() {
		this.asciiTheme = ThemeFont.NONE;
		this.csTheme = ThemeFont.NONE;
		this.eastAsiaTheme = ThemeFont.NONE;
		this.hAnsiTheme = ThemeFont.NONE;
		this.hint = FontHint.NONE;
	}

	@Override
	public String toString() {
		String val = "<w:rFonts";
		if(this.ascii != null) {
			val += " w:ascii=\"" + this.ascii + "\"";
		}
		if(this.asciiTheme != ThemeFont.NONE) {
			val += " w:asciiTheme=\"" + AttributeValues.of(this.asciiTheme) + "\"";
		}
		if(this.cs != null) {
			val += " w:cs=\"" + this.cs + "\"";
		}
		if(this.csTheme != ThemeFont.NONE) {
			val += " w:cstheme=\"" + AttributeValues.of(this.csTheme) + "\"";
		}
		if(this.eastAsia != null) {
			val += " w:eastAsia=\"" + this.eastAsia + "\"";
		}
		if(this.eastAsiaTheme != ThemeFont.NONE) {
			val += " w:eastAsiaTheme=\"" + AttributeValues.of(this.eastAsiaTheme) + "\"";
		}
		if(this.hAnsi != null) {
			val += " w:hAnsi=\"" + this.hAnsi + "\"";
		}
		if(this.hAnsiTheme != ThemeFont.NONE) {
			val += " w:hAnsiTheme=\"" + AttributeValues.of(this.hAnsiTheme) + "\"";
		}
		if(this.hint != FontHint.NONE) {
			// COMPLEX_SCRIPT writes "cs", EAST_ASIA writes "eastAsia" and HIGH_ANSI writes
			// "default"; NONE never reaches here because of the check above.
			val += " w:hint=\"" + (this.hint == FontHint.COMPLEX_SCRIPT ? "cs"
					: (this.hint == FontHint.EAST_ASIA ? "eastAsia"
							: (this.hint == FontHint.HIGH_ANSI ? "default" : "none"))) + "\"";
		}
		val += "/>";
		return val;
	}

	@Override
	public RunFonts clone() {
		RunFonts rf = new RunFonts();

		rf.ascii = this.ascii;
		rf.asciiTheme = this.asciiTheme;
		rf.cs = this.cs;
		rf.csTheme = this.csTheme;
		rf.eastAsia = this.eastAsia;
		rf.eastAsiaTheme = this.eastAsiaTheme;
		rf.hint = this.hint;
		rf.hAnsi = this.hAnsi;
		rf.hAnsiTheme = this.hAnsiTheme;

		return rf;
	}
}
