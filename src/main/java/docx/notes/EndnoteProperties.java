/*
 * Holds endnote numbering settings and writes them as a w:endnotePr element, adding a child only
 * for each setting that differs from its constructor default. isEmpty lets a caller test the
 * serialized text to see whether the element carries anything.
 */
package docx.notes;

import docx.AttributeValues;

import docx.wordml.core.model.NumberFormat;

public class EndnoteProperties {
	public NumberFormat			numFormat;
	public NumberRestart		numRestart;
	public long					numStart;
	public EndnotePosition		position;

	public EndnoteProperties() {
		this.numFormat = NumberFormat.NONE;
		this.numRestart = NumberRestart.NONE;
		this.numStart = -1;
		this.position = EndnotePosition.NONE;
	}

	/**
	 * Takes toString output, not an object, and is true only for the exact empty element, i.e.
	 * when all four fields hold their defaults; a null argument throws NullPointerException.
	 */
	public static boolean isEmpty(String val) {
		if(val.equals("<w:endnotePr></w:endnotePr>")) {
			return true;
		}
		return false;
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

		// -1 marks an unset start; any value from 0 upward is written, e.g. numStart 1 gives
		// w:numStart w:val="1".
		if(this.numStart > -1) {
			val += "<w:numStart w:val=\"" + this.numStart + "\"/>";
		}

		if(this.position != EndnotePosition.NONE) {
			val += "<w:pos w:val=\"" +
					(this.position == EndnotePosition.END_OF_DOCUMENT ? "docEnd"
							: (this.position == EndnotePosition.END_OF_SECTION ? "sectEnd" : "none"))
					+ "\"/>";
		}

		val += "</w:endnotePr>";
		return val;
	}

	@Override
	public EndnoteProperties clone() {
		EndnoteProperties enp = new EndnoteProperties();

		enp.numFormat = this.numFormat;
		enp.position = this.position;
		enp.numRestart = this.numRestart;
		enp.numStart = this.numStart;

		return enp;
	}
}
