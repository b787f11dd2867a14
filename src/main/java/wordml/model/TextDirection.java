package wordml.model;

/**
 * ISO/IEC 29500-1 ~ 1 :
 * Text Direction
 * 
 */
public enum TextDirection {
	//** "Text Flows Bottom to Top and Left to Right" */
	BOTTOM_TOP_LEFT_RIGHT,
	//** "Text Flows Left to Right and Top to Bottom" */
	LEFT_RIGHT_TOP_BOTTOM,
	//** "Text Flows Left to Right and Top to Bottom but Rotated" */
	LEFT_RIGHT_TOP_BOTTOM_ROTATED,
	//** "Text Flows Top to Bottom and Left to Right but Rotated" */
	TOP_BOTTOM_LEFT_RIGHT_ROTATED,
	//** "Text Flows Top to Bottom and Right to Left" */
	TOP_BOTTOM_RIGHT_LEFT,
	//** "Text Flows Top to Bottom and Right to Left but Rotated" */
	TOP_BOTTOM_RIGHT_LEFT_ROTATED,
	//** "Dummy value for no attribute value" */
	NONE,
}
