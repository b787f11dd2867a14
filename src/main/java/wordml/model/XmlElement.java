/*
 * Marker interface: an Exportable with no added members.
 */
package wordml.model;

import wordml.Exportable;

public interface XmlElement extends Exportable {}
