package wordml.model;

/**
 * ISO/IEC 29500-1 ~ 1 :
 * Justification Type
 * 
 */
public enum Justification {
	//** "Justified alignment (even, no gaps)" */
	BOTH,
	//** "Align paragraph text to the center of the page" */
	CENTER,
	DISTRIBUTE,
	//** "High kashida length" */
	HIGH_KASHIDA,
	//** "Align paragraph text to the left of the page" */
	LEFT,
	//** "Low kashida length" */
	LOW_KASHIDA,
	//** "Medium kashida length" */
	MEDIUM_KASHIDA,
	LIST_TAB,
	//** "Align paragraph text to the right of the page" */
	RIGHT,
	THAI_DISTRIBUTE,
	//** "Dummy value for no attribute value" */
	NONE,
}
