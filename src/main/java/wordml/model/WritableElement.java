/*
 * Marker type that combines XmlElement and Exportable and adds no members of its own.
 */
package wordml.model;

import wordml.Exportable;

public interface WritableElement extends XmlElement, Exportable {

}
