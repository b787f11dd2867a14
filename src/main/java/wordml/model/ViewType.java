package wordml.model;

/**
 * ISO/IEC 29500-1 ~ 1 :
 * View Type
 * 
 */
public enum ViewType {
	//** "Print Layout" */
	PRINT,
	//** "Outline View" */
	OUTLINE,
	//** "Master Page Display Mode" */
	MASTER_PAGES,
	//** "Draft View" */
	DRAFT,
	//** "Web Page View" */
	WEB,
	//** "Dummy value for no attribute value" */
	NONE,
}
