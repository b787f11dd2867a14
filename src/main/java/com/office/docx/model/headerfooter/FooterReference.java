/*
 * Holds a footer reference's page type and relationship id, writes them as one self-closing XML
 * element, and clones into a separate reference with the same two values.
 */
package com.office.docx.model.headerfooter;

/**
 * w:footerReference: which footer part (r:id) a section uses for a page type.
 */
public class FooterReference {
    public String id;
    public HeaderFooterType type;

    @Override
    public String toString() {
        // Example: EVEN with id rId3 gives w:type="even" r:id="rId3"; a null type throws
        // NullPointerException.
        return "<w:footerReference w:type=\"" + type.name().toLowerCase() + "\" r:id=\"" + id + "\"/>";
    }

    @Override
    public FooterReference clone() {
        FooterReference ref = new FooterReference();
        ref.id = id;
        ref.type = type;
        return ref;
    }
}
