/*
 * Exportable element that returns a copy of itself through copy.
 */
package wordml.model;

import wordml.Exportable;

public interface CopyableElement extends Exportable {

	public CopyableElement copy();
	
}
