/*
 * Single shared registry: the instance is built when the class loads, every getInstance caller
 * reads and writes the same two public maps, and a put with an id already present replaces the
 * earlier part.
 */
package com.office.docx;

import com.office.docx.model.headerfooter.Footer;
import com.office.docx.model.headerfooter.Header;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers and footers of the document being written, keyed by relationship id ("rIdN").
 */
public class DocumentContext {
    private static final DocumentContext instance = new DocumentContext();

    public Map<String, Header> headers = new HashMap<>();
    public Map<String, Footer> footers = new HashMap<>();

    public static DocumentContext getInstance() {
        return instance;
    }
}
