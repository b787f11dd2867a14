/*
 * Page types a header or footer reference can target; the reference classes write each constant's
 * lowercased name, e.g. FIRST as first.
 */
package com.office.docx.model.headerfooter;

/**
 * w:type of a header or footer reference.
 */
public enum HeaderFooterType {
    DEFAULT,
    EVEN,
    FIRST
}
