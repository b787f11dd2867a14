/*
 * When note numbering restarts; NONE means no w:numRestart is written.
 */
package docx.notes;

public enum NumberRestart {
	CONTINUOUS,
	EACH_PAGE,
	EACH_SECTION,
	NONE
}
