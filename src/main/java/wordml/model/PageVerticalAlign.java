package wordml.model;

/**
 * ISO/IEC 29500-1 ~ 1 :
 * Page Vertical Alignment
 * 
 */
public enum PageVerticalAlign {
	//** "Justified Vertical Alignment" */
	BOTH,
	//** "Aligned On The Bottom Of The Page" */
	BOTTOM,
	//** "Text Aligned On Center Of The Page" */
	CENTER,
	//** "Text Aligned On Top Of The Page" */
	TOP,

	//** "Explicit No Alignment Type Specified" */
	NONE,
}
