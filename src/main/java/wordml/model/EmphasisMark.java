package wordml.model;

/**
 * ISO/IEC 29500-1 ~ 1 :
 * Emphasis Mark Type
 * 
 */
public enum EmphasisMark {
	//** "No Emphasis Mark" */
	NONE,
	//** "East Asian Emphasis Mark - Filled Dot" */
	DOT,
	//** "East Asian Emphasis Mark - Filled Comma" */
	COMMA,
	//** "East Asian Emphasis Mark - Filled Circle" */
	CIRCLE,
	//** "East Asian Emphasis Mark - Filled Small Dot, Under Text" */
	UNDER_DOT,
}
