/*
 * Holds a header reference's page type and relationship id, writes them as one self-closing XML
 * element, and clones into a separate reference with the same two values.
 */
package com.office.docx.model.headerfooter;

/**
 * w:headerReference: which header part (r:id) a section uses for a page type.
 */
public class HeaderReference {
    public String id;
    public HeaderFooterType type;

    @Override
    public String toString() {
        // Example: DEFAULT with id rId2 gives w:type="default" r:id="rId2"; a null type throws
        // NullPointerException.
        return "<w:headerReference w:type=\"" + type.name().toLowerCase() + "\" r:id=\"" + id + "\"/>";
    }

    @Override
    public HeaderReference clone() {
        HeaderReference ref = new HeaderReference();
        ref.id = id;
        ref.type = type;
        return ref;
    }
}
