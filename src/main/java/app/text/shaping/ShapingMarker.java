/*
 * Empty marker interface; it declares no methods or constants for implementers.
 */
package app.text.shaping;

public interface ShapingMarker {}
