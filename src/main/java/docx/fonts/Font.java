/*
 * Holds one font-table entry and writes it as a w:font element, adding each attribute or child
 * only when its field is set; clone returns a separate instance with the same values.
 */
package docx.fonts;

import wordml.OptionalBool;

public class Font {
	public String name;
	public String altName;
	public String panose;
	public String charset;
	public FontFamily family;
	public OptionalBool notTrueType;
	public FontPitch pitch;
	
	/**
	 * These NONE and FALSE defaults are the markers toString treats as "omit", so a fresh Font
	 * writes <w:font></w:font>.
	 */
	public Font() {
		this.family = FontFamily.NONE;
		this.notTrueType = OptionalBool.FALSE;
		this.pitch = FontPitch.NONE;
	}

	@Override
	public String toString() {
		String val = "<w:font";
		if(this.name != null) {
			val += " w:name=\"" + this.name + "\"";
		}
		val += ">";
		
		if(this.altName != null) {
			val += "<w:altName w:val=\"" + this.altName + "\" />";
		}
		if(this.panose != null) {
			val += "<w:panose1 w:val=\"" + this.panose + "\" />";
		}
		if(this.charset != null) {
			val += "<w:charset w:val=\"" + this.charset + "\" />";
		}
		if(this.family != FontFamily.NONE) {
			// Maps each family constant to lowercase text, e.g. SWISS gives <w:family
			// w:val="swiss" />.
			val += "<w:family w:val=\"" + (this.family == FontFamily.AUTO ? "auto"
					: (this.family == FontFamily.DECORATIVE ? "decorative"
							: (this.family == FontFamily.MODERN ? "modern"
									: (this.family == FontFamily.ROMAN ? "roman"
											: (this.family == FontFamily.SCRIPT ? "script"
													: (this.family == FontFamily.SWISS ? "swiss"
															: "none")))))) + "\" />";
		}
		// FALSE writes nothing, TRUE writes the bare element, and any other OptionalBool value
		// writes the element with w:val="0".
		if(this.notTrueType != OptionalBool.FALSE) {
			if(this.notTrueType == OptionalBool.TRUE) {
				val += "<w:notTrueType/>";
			} else {
				val += "<w:notTrueType w:val=\"0\"/>";
			}
		}
		if(this.pitch != FontPitch.NONE) {
			val += "<w:pitch w:val=\"" + (this.pitch == FontPitch.DEFAULT ? "default"
					: (this.pitch == FontPitch.FIXED ? "fixed"
							: (this.pitch == FontPitch.VARIABLE ? "variable" : "none"))) + "\" />";
		}
		val += "</w:font>";
		
		return val;
	}

	@Override
	public Font clone() {
		// Every field is reassigned, and String and enum values are immutable, so editing a field
		// on one object leaves the other unchanged.
		Font f = new Font();
		
		f.altName = this.altName;
		f.charset = this.charset;
		f.family = this.family;
		f.name = this.name;
		f.notTrueType = this.notTrueType;
		f.panose = this.panose;
		f.pitch = this.pitch;
		
		return f;
	}
}
