package wordml.model;

/**
 * ISO/IEC 29500-1 ~ 1 :
 * Tab Stop Type
 * 
 */
public enum TabStopType {
	BAR,
	//** "Tab Is Aligned On Its Center" */
	CENTER,
	//** "Inherited Tab Is Cleared" */
	CLEAR,
	//** "Decimal Tab" */
	DECIMAL,
	//** "Tab Is Aligned On Its Left" */
	LEFT,
	LIST,
	//** "Tab Is Aligned On Its Right" */
	RIGHT,
	//** "Dummy value for no attribute value" */
	NONE,
}
