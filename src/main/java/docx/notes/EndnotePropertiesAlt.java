/*
 * Holds the same four endnote numbering settings as EndnoteProperties and writes the same
 * w:endnotePr markup, each child only when its field differs from the constructor default; clone
 * copies all four fields.
 */
package docx.notes;

import docx.AttributeValues;

import docx.wordml.core.model.NumberFormat;

public class EndnotePropertiesAlt {
	public NumberFormat			numFormat;
	public NumberRestart		numRestart;
	public long					numStart;
	public EndnotePosition		position;

	public EndnotePropertiesAlt() {
		this.numFormat = NumberFormat.NONE;
		this.numRestart = NumberRestart.NONE;
		// -1 is the unset marker that toString tests with numStart > -1.
		this.numStart = -1;
		this.position = EndnotePosition.NONE;
	}

	@Override
	public String toString() {
		String val = "<w:endnotePr>";

		if(this.numFormat != NumberFormat.NONE) {
			val += "<w:numFmt w:val=\"" + AttributeValues.of(this.numFormat) + "\"/>";
		}

		if(this.numRestart != NumberRestart.NONE) {
			val += "<w:numRestart w:val=\"" + AttributeValues.of(this.numRestart) + "\"/>";
		}

		if(this.numStart > -1) {
			val += "<w:numStart w:val=\"" + this.numStart + "\"/>";
		}

		if(this.position != EndnotePosition.NONE) {
			// END_OF_DOCUMENT writes docEnd and END_OF_SECTION writes sectEnd; NONE is already
			// excluded by the enclosing check.
			val += "<w:pos w:val=\"" +
					(this.position == EndnotePosition.END_OF_DOCUMENT ? "docEnd"
							: (this.position == EndnotePosition.END_OF_SECTION ? "sectEnd" : "none"))
					+ "\"/>";
		}

		val += "</w:endnotePr>";
		return val;
	}

	@Override
	public EndnotePropertiesAlt clone() {
		EndnotePropertiesAlt enp = new EndnotePropertiesAlt();

		enp.numFormat = this.numFormat;
		enp.position = this.position;
		enp.numRestart = this.numRestart;
		enp.numStart = this.numStart;

		return enp;
	}
}
