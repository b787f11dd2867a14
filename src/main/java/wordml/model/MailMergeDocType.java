package wordml.model;

/**
 * ISO/IEC 29500-1 ~ 1 :
 * Mail Merge Document Type
 * 
 */
public enum MailMergeDocType {
	//** "Document Is A Mail Merge Email Format" */
	EMAIL,
	//** "Document Is A Mail Merge Letter Format" */
	LETTER,
	//** "Dummy value for no attribute value" */
	NONE,
}
