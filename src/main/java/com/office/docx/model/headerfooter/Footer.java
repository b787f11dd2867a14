/*
 * Stateless footer part; clone just returns a new empty Footer, so there is nothing to copy.
 */
package com.office.docx.model.headerfooter;

/**
 * A footer part of a section; SectionProperties registers it in the DocumentContext.
 */
public class Footer {

    @Override
    public Footer clone() {
        return new Footer();
    }
}
