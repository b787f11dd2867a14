/*
 * Stateless header part; clone just returns a new empty Header, so there is nothing to copy.
 */
package com.office.docx.model.headerfooter;

/**
 * A header part of a section; SectionProperties registers it in the DocumentContext.
 */
public class Header {

    @Override
    public Header clone() {
        return new Header();
    }
}
