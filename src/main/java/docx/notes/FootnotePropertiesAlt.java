/*
 * Holds the same footnote numbering settings as FootnoteProperties and writes the same
 * w:footnotePr markup, with each child present only when its field differs from the constructor
 * default; clone copies all four fields.
 */
package docx.notes;

import docx.AttributeValues;

import docx.wordml.core.model.NumberFormat;

public class FootnotePropertiesAlt {
	public NumberFormat			numFormat;
	public NumberRestart		numRestart;
	public long					numStart;
	public FootnotePosition		position;

	public FootnotePropertiesAlt() {
		this.numFormat = NumberFormat.NONE;
		this.numRestart = NumberRestart.NONE;
		// -1 is the unset marker; toString writes numStart only when it is above -1.
		this.numStart = -1;
		this.position = FootnotePosition.NONE;
	}

	@Override
	public String toString() {
		String val = "<w:footnotePr>";

		if(this.numFormat != NumberFormat.NONE) {
			val += "<w:numFmt w:val=\"" + AttributeValues.of(this.numFormat) + "\"/>";
		}

		if(this.numRestart != NumberRestart.NONE) {
			val += "<w:numRestart w:val=\"" + AttributeValues.of(this.numRestart) + "\"/>";
		}

		if(this.numStart > -1) {
			val += "<w:numStart w:val=\"" + this.numStart + "\"/>";
		}

		// Position text comes from AttributeValues.of, as in FootnoteProperties.
		if(this.position != FootnotePosition.NONE) {
			val += "<w:pos w:val=\"" + AttributeValues.of(this.position) + "\"/>";
		}

		val += "</w:footnotePr>";
		return val;
	}

	@Override
	public FootnotePropertiesAlt clone() {
		FootnotePropertiesAlt fnp = new FootnotePropertiesAlt();

		fnp.numFormat = this.numFormat;
		fnp.position = this.position;
		fnp.numRestart = this.numRestart;
		fnp.numStart = this.numStart;

		return fnp;
	}
}
