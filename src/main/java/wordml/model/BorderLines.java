package wordml.model;

/**
 * ISO/IEC 29500-1 ~ 1 :
 * Border Lines
 * 
 */
public enum BorderLines {
	ALL_LINES,
	FIRST_AND_LAST_LINE,
	//** "Apply only to first line" */
	FIRST_LINE_ONLY,
	//** "Apply only to last line" */
	LAST_LINE_ONLY,
	//** "Dummy value for no attribute value" */
	NONE,
}
