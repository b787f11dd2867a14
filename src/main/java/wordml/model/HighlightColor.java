package wordml.model;

/**
 * ISO/IEC 29500-1 ~ 1 :
 * Highlight Color
 * 
 */
public enum HighlightColor {
	//** "Black Highlighting Color" */
	BLACK,
	//** "Blue Highlighting Color" */
	BLUE,
	//** "Cyan Highlighting Color" */
	CYAN,
	//** "Green Highlighting Color" */
	GREEN,
	//** "Magenta Highlighting Color" */
	MAGENTA,
	//** "Red Highlighting Color" */
	RED,
	//** "Yellow Highlighting Color" */
	YELLOW,
	//** "White Highlighting Color" */
	WHITE,
	//** "Dark Blue Highlighting Color" */
	DARK_BLUE,
	//** "Dark Cyan Highlighting Color" */
	DARK_CYAN,
	//** "Dark Green Highlighting Color" */
	DARK_GREEN,
	//** "Dark Magenta Highlighting Color" */
	DARK_MAGENTA,
	//** "Dark Red Highlighting Color" */
	DARK_RED,
	//** "Dark Yellow Highlighting Color" */
	DARK_YELLOW,
	//** "Dark Gray Highlighting Color" */
	DARK_GRAY,
	//** "Light Gray Highlighting Color" */
	LIGHT_GRAY,
	//** "No Highlighting" */
	NONE,
}
