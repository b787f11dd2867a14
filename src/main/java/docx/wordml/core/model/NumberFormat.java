/*
 * Numbering styles; AttributeValues turns each constant into its camel-case attribute value, e.g.
 * LOWER_LETTER into lowerLetter.
 */
package docx.wordml.core.model;

/**
 * Numbering format (ST_NumberFormat); NONE leaves the attribute or element out.
 */
public enum NumberFormat {
	DECIMAL,
	UPPER_ROMAN,
	LOWER_ROMAN,
	UPPER_LETTER,
	LOWER_LETTER,
	ORDINAL,
	CARDINAL_TEXT,
	ORDINAL_TEXT,
	HEX,
	CHICAGO,
	DECIMAL_ZERO,
	BULLET,
	NONE
}
