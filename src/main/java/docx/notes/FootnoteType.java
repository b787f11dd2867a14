/*
 * Kinds of footnote or endnote; NONE means the w:type attribute is left out.
 */
package docx.notes;

public enum FootnoteType {
	CONTINUATION_NOTICE_SEPARATOR,
	CONTINUATION_SEPARATOR,
	NORMAL,
	SEPARATOR,
	NONE
}
