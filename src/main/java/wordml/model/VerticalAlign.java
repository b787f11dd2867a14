package wordml.model;

/**
 * ISO/IEC 29500-1 ~ 1 :
 * Vertical Alignment
 * 
 */
public enum VerticalAlign {
	//** "Bottom Of text Runs Are On The Baseline" */
	BASELINE,
	//** "Text Runs Appear Slightly Below The Baseline" */
	SUBSCRIPT,
	//** "Text Runs Appear Slightly Higher Than The Baseline" */
	SUPERSCRIPT,
	//** "Dummy value for no attribute value" */
	NONE,
}
