/*
 * Models a document section's properties and serializes them into a <w:sectPr> XML string.
 * toString writes the rsid attributes first, then the header and footer references, then the
 * nested footnote, endnote, line-numbering and page-numbering output, and then the remaining flag
 * and enum elements in a fixed order. Serializing has side effects: each non-null Header or Footer
 * is registered in the shared DocumentContext singleton under a key built from its hashCode, and
 * the matching Reference field is replaced. Nested property objects are created in the
 * constructor, and each is dropped from the output when its own toString gives its empty form.
 * clone copies nested objects, headers, footers and references through their own clone methods.
 */
package docx.section;

import docx.AttributeValues;

import com.office.docx.DocumentContext;
import wordml.OptionalBool;

import wordml.model.PageVerticalAlign;
import wordml.model.TextDirection;
import com.office.docx.model.headerfooter.Header;
import com.office.docx.model.headerfooter.Footer;
import com.office.docx.model.headerfooter.HeaderReference;
import com.office.docx.model.headerfooter.FooterReference;
import com.office.docx.model.headerfooter.HeaderFooterType;

import docx.notes.EndnotePropertiesAlt;
import docx.notes.FootnotePropertiesAlt;

/** Visual and page properties for the Word processing document section.
 * 
 * References <w:sectPr> XML element.
 *
 */
public class SectionProperties {
  /**
   * OptionalBool rule for these flags: FALSE omits the element, TRUE writes it bare, and any other value
   * writes w:val="0".
   */
  public OptionalBool bidi, formProtection, noEndnote, rtlGutter, titlePage;
  
  /**
   * Must stay non-null because toString and clone call methods on it; its output is omitted when
   * it equals <w:footnotePr></w:footnotePr>.
   */
  public FootnotePropertiesAlt footnotePr;
  
  /**
   * Same rule as footnotePr, with <w:endnotePr></w:endnotePr> as the empty form.
   */
  public EndnotePropertiesAlt endnotePr;
  
  /**
   * NONE omits <w:vAlign>; BOTH, BOTTOM, CENTER and TOP map to their lower-case names.
   */
  public PageVerticalAlign verticalAlignment;
  
  /**
   * NONE omits <w:type>; the other values map to camel-case text, e.g. EVEN_PAGE becomes evenPage.
   */
  public SectionType sectionType;
  
  /**
   * NONE omits <w:textDirection>; other values take their text from AttributeValues.of.
   */
  public TextDirection textDirection;
  
  /**
   * Must stay non-null for the same reason as footnotePr; an all-unset instance renders
   * <w:pgNumType/> and is skipped.
   */
  public PageNumbering pageNumbering;
  
  /** Line numbering properties. */
  public LineNumbering lineNumbering;
  
  // RSIDs
  public String rsidDel, rsidR, rsidRPr, rsidSect;
  
  // References
  
  public Footer defaultFooter, firstFooter, evenFooter;
  
  /**
   * When one of these is set, toString discards the old value of the matching Reference field and
   * rebuilds it from this header.
   */
  public Header defaultHeader, firstHeader, evenHeader;
  
  /**
   * Written as they stand only while the matching Header or Footer field is null; otherwise
   * toString replaces them, so values assigned here are lost on the next serialization.
   */
  public HeaderReference defaultHeaderReference, firstHeaderReference, evenHeaderReference;
  public FooterReference defaultFooterReference, firstFooterReference, evenFooterReference;
  
  /**
   * Nested objects are created here so toString and clone can call them unchecked; rsids, headers,
   * footers and references stay null and are skipped until assigned.
   */
  public SectionProperties() {
    bidi = formProtection = OptionalBool.FALSE;
    footnotePr = new FootnotePropertiesAlt();
    endnotePr = new EndnotePropertiesAlt();
    verticalAlignment = PageVerticalAlign.NONE;
    sectionType = SectionType.NONE;
    textDirection = TextDirection.NONE;
    pageNumbering = new PageNumbering();
    lineNumbering = new LineNumbering();
    rtlGutter = noEndnote = titlePage = OptionalBool.FALSE;
  }
  
  @Override
  public String toString() {
    String output = "";
    
    // Each rsid becomes an attribute only when non-null, in the order Del, R, RPr, Sect.
    if (rsidDel != null)
      output = new StringBuilder(output).append(" w:rsidDel=\"").append(rsidDel).append("\"").toString();
    if (rsidR != null)
      output = new StringBuilder(output).append(" w:rsidR=\"").append(rsidR).append("\"").toString();
    if (rsidRPr != null)
      output = new StringBuilder(output).append(" w:rsidRPr=\"").append(rsidRPr).append("\"").toString();
    if (rsidSect != null)
      output = new StringBuilder(output).append(" w:rsidSect=\"").append(rsidSect).append("\"").toString();
    
    // Attributes are gathered first because they must sit inside the opening tag, before any child
    // element.
    output = new StringBuilder("<w:sectPr").append(output).append(">").toString();
    
    // The header and footer maps live on this singleton, so every SectionProperties serialized in
    // the process writes into the same maps.
    DocumentContext context = DocumentContext.getInstance();
    
    // Headers
    if (defaultHeader != null) {
      // The key is "rId" plus the header's hashCode, e.g. a hashCode of 1234 gives rId1234 and -5
      // gives rId-5; a second section holding the same header object produces the same key and so
      // reuses the stored entry.
      String key = "rId" + defaultHeader.hashCode();
      
      // The reference is written on every call. Only the first call adds the header to the
      // context; later calls find the key already present.
      defaultHeaderReference = new HeaderReference();
      defaultHeaderReference.id = key;
      defaultHeaderReference.type = HeaderFooterType.DEFAULT;
      if (!context.headers.containsKey(key))
        context.headers.put(key, defaultHeader);
      output += defaultHeaderReference.toString();
    } else if (defaultHeaderReference != null)
      output = new StringBuilder(output).append(defaultHeaderReference.toString()).toString();
    
    // The even-page header is handled like the default one; header references come out in the
    // order default, even, first.
    if (evenHeader != null) {
      String key = "rId" + evenHeader.hashCode();
      
      evenHeaderReference = new HeaderReference();
      evenHeaderReference.id = key;
      evenHeaderReference.type = HeaderFooterType.EVEN;
      if (!context.headers.containsKey(key))
        context.headers.put(key, evenHeader);
      output += evenHeaderReference.toString();
    } else if (evenHeaderReference != null)
      output = new StringBuilder(output).append(evenHeaderReference.toString()).toString();
    
    if (firstHeader != null) {
      String key = "rId" + firstHeader.hashCode();
      
      firstHeaderReference = new HeaderReference();
      firstHeaderReference.id = key;
      firstHeaderReference.type = HeaderFooterType.FIRST;
      if (!context.headers.containsKey(key))
        context.headers.put(key, firstHeader);
      output += firstHeaderReference.toString();
    } else if (firstHeaderReference != null)
      output = new StringBuilder(output).append(firstHeaderReference.toString()).toString();
    
    // Footers
    if (defaultFooter != null) {
      // Footer references follow the header references, as <w:sectPr> orders them, and are
      // registered the same way in the separate context.footers map.
      String key = "rId" + defaultFooter.hashCode();
      
      defaultFooterReference = new FooterReference();
      defaultFooterReference.id = key;
      defaultFooterReference.type = HeaderFooterType.DEFAULT;
      if (!context.footers.containsKey(key))
        context.footers.put(key, defaultFooter);
      output += defaultFooterReference.toString();
    } else if (defaultFooterReference != null)
      output = new StringBuilder(output).append(defaultFooterReference.toString()).toString();
    
    if (evenFooter != null) {
      String key = "rId" + evenFooter.hashCode();
      
      evenFooterReference = new FooterReference();
      evenFooterReference.id = key;
      evenFooterReference.type = HeaderFooterType.EVEN;
      if (!context.footers.containsKey(key))
        context.footers.put(key, evenFooter);
      output += evenFooterReference.toString();
    } else if (evenFooterReference != null)
      output = new StringBuilder(output).append(evenFooterReference.toString()).toString();
    
    if (firstFooter != null) {
      String key = "rId" + firstFooter.hashCode();
      
      firstFooterReference = new FooterReference();
      firstFooterReference.id = key;
      firstFooterReference.type = HeaderFooterType.FIRST;
      if (!context.footers.containsKey(key))
        context.footers.put(key, firstFooter);
      output += firstFooterReference.toString();
    } else if (firstFooterReference != null)
      output = new StringBuilder(output).append(firstFooterReference.toString()).toString();
    
    // Footnotes
    String temp = footnotePr.toString();
    
    // The comparison is against the exact empty string, so any other output from footnotePr is
    // appended.
    if (!temp.equals("<w:footnotePr></w:footnotePr>"))
      output += temp;
    
    // Endnotes
    temp = endnotePr.toString();
    
    if (!temp.equals("<w:endnotePr></w:endnotePr>"))
      output += temp;
    
    // Section type
    if (sectionType != SectionType.NONE)
      output = new StringBuilder(output).append("<w:type w:val=\"").append(sectionType == SectionType.CONTINUOUS ? "continuous" : sectionType == SectionType.EVEN_PAGE ? "evenPage" : sectionType == SectionType.NEXT_COLUMN ? "nextColumn" : sectionType == SectionType.NEXT_PAGE ? "nextPage" : sectionType == SectionType.ODD_PAGE ? "oddPage" : "none").append("\"/>").toString();
    
    // Line numbering
    temp = lineNumbering.toString();
    
    // lnNumType and pgNumType come after w:type and are skipped when they render as bare
    // self-closing tags.
    if (!temp.equals("<w:lnNumType/>"))
      output += temp;
    
    // Page number properties
    temp = pageNumbering.toString();
    
    if (!temp.equals("<w:pgNumType/>"))
      output += temp;
    
    // The remaining flags follow the OptionalBool rule above and are interleaved with vAlign and
    // textDirection in this fixed order: formProt, vAlign, noEndnote, titlePg, textDirection,
    // bidi, rtlGutter.
    if (formProtection != OptionalBool.FALSE)
      if (formProtection == OptionalBool.TRUE)
        output += "<w:formProt/>";
      else
        output += "<w:formProt w:val=\"0\"/>";
    
    if (verticalAlignment != PageVerticalAlign.NONE)
      output = new StringBuilder(output).append("<w:vAlign w:val=\"").append(verticalAlignment == PageVerticalAlign.BOTH ? "both" : verticalAlignment == PageVerticalAlign.BOTTOM ? "bottom" : verticalAlignment == PageVerticalAlign.CENTER ? "center" : verticalAlignment == PageVerticalAlign.TOP ? "top" : "none").append("\"/>").toString();
    
    if (noEndnote != OptionalBool.FALSE)
      if (noEndnote == OptionalBool.TRUE)
        output += "<w:noEndnote/>";
      else
        output += "<w:noEndnote w:val=\"0\"/>";
    
    if (titlePage != OptionalBool.FALSE)
      if (titlePage == OptionalBool.TRUE)
        output += "<w:titlePg/>";
      else
        output += "<w:titlePg w:val=\"0\"/>";
    
    if (textDirection != TextDirection.NONE)
      output = new StringBuilder(output).append("<w:textDirection w:val=\"").append(AttributeValues.of(textDirection)).append("\"/>").toString();
    
    if (bidi != OptionalBool.FALSE)
      if (bidi == OptionalBool.TRUE)
        output += "<w:bidi/>";
      else
        output += "<w:bidi w:val=\"0\"/>";
    
    if (rtlGutter != OptionalBool.FALSE)
      if (rtlGutter == OptionalBool.TRUE)
        output += "<w:rtlGutter/>";
      else
        output += "<w:rtlGutter w:val=\"0\"/>";
    
    // The closing tag is appended even when no attribute or child was written, which gives
    // <w:sectPr></w:sectPr>.
    return output + "</w:sectPr>";
  }
  
  @Override
  public SectionProperties clone() {
    // Nested properties are always cloned, while headers, footers and references are cloned only
    // when non-null, so the copy keeps null wherever the source has null.
    SectionProperties output = new SectionProperties();
    
    output.rsidR = rsidR;
    output.formProtection = formProtection;
    output.rsidDel = rsidDel;
    output.endnotePr = endnotePr.clone();
    
    if (evenFooter != null)
      output.evenFooter = evenFooter.clone();
    
    if (evenFooterReference != null)
      output.evenFooterReference = evenFooterReference.clone();
    
    if (evenHeader != null)
      output.evenHeader = evenHeader.clone();
    
    if (evenHeaderReference != null)
      output.evenHeaderReference = evenHeaderReference.clone();
    
    if (firstFooter != null)
      output.firstFooter = firstFooter.clone();
    
    if (firstFooterReference != null)
      output.firstFooterReference = firstFooterReference.clone();
    
    if (firstHeader != null)
      output.firstHeader = firstHeader.clone();
    
    if (firstHeaderReference != null)
      output.firstHeaderReference = firstHeaderReference.clone();
    
    output.titlePage = titlePage;
    
    if (defaultFooter != null)
      output.defaultFooter = defaultFooter.clone();
    
    if (defaultFooterReference != null)
      output.defaultFooterReference = defaultFooterReference.clone();
    
    output.footnotePr = footnotePr.clone();
    
    if (defaultHeader != null)
      output.defaultHeader = defaultHeader.clone();
    
    if (defaultHeaderReference != null)
      output.defaultHeaderReference = defaultHeaderReference.clone();
    
    // The numbering objects are cloned rather than shared, so editing the copy's numbering leaves
    // this instance unchanged.
    output.lineNumbering = lineNumbering.clone();
    output.pageNumbering = pageNumbering.clone();
    output.rsidRPr = rsidRPr;
    output.rsidSect = rsidSect;
    output.rtlGutter = rtlGutter;
    output.bidi = bidi;
    output.noEndnote = noEndnote;
    output.textDirection = textDirection;
    output.sectionType = sectionType;
    output.verticalAlignment = verticalAlignment;
    return output;
  }
}
