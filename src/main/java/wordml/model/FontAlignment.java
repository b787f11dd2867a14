package wordml.model;

/**
 * ISO/IEC 29500-1 ~ 1 :
 * Font Alignment
 * 
 */
public enum FontAlignment {
	//** "Alignment Is Determined By Application" */
	AUTO,
	//** "Align Characters With Baseline Connection Point" */
	BASELINE,
	//** "Align Text Characters At Their Bottom" */
	BOTTOM,
	//** "Align Text Characters Centered" */
	CENTER,
	//** "Align Text Characters At Their Top" */
	TOP,
	//** "Dummy value for no attribute value" */
	NONE,
}
