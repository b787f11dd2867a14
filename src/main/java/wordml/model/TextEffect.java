package wordml.model;

/**
 * ISO/IEC 29500-1 ~ 1 :
 * Text Effect
 * 
 */
public enum TextEffect {
	//** "'Black Dashed Lines' Animation Of Text" */
	BLACK_DASHED_LINE,
	//** "'Marching Red Ants' Animation Of Text" */
	MARCHING_RED_ANTS,
	//** "'Lights' Animation Of Text" */
	LIGHTS,
	//** "Text Has No Animation" */
	NONE,
	//** "'Shimmer' Animation Of Text" */
	SHIMMER,
	//** "'Sparkling Lights' Animation Of Text" */
	SPARKLING_LIGHTS,
	//** "'Blinking Background' Animation Of Text" */
	BLINKING_BACKGROUND,
}
