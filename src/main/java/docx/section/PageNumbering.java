/*
 * Holds page-numbering settings and renders them as a self-closing <w:pgNumType> element, adding
 * the chapSep, chapStyle, fmt and start attributes in that order for each set field; clone copies
 * all four fields into a new instance.
 */
package docx.section;

import docx.AttributeValues;

import docx.wordml.core.model.NumberFormat;

// w:pgNumType
public class PageNumbering {
  public ChapterSeparator chapterSeparator;
  public int chapterStyle, start;
  public NumberFormat format;
  
  public PageNumbering() {
    chapterSeparator = ChapterSeparator.NONE;
    // -1 marks chapterStyle and start as unset; a start of 0 is still written.
    chapterStyle = start = -1;
    format = NumberFormat.NONE;
  }
  
  @Override
  public String toString() {
    String output = "";
    
    if (chapterSeparator != ChapterSeparator.NONE)
      output = new StringBuilder(output).append(" w:chapSep=\"").append(chapterSeparator == ChapterSeparator.COLON ? "colon" : chapterSeparator == ChapterSeparator.EM_DASH ? "emDash" : chapterSeparator == ChapterSeparator.EN_DASH ? "enDash" : chapterSeparator == ChapterSeparator.HYPHEN ? "hyphen" : chapterSeparator == ChapterSeparator.PERIOD ? "period" : "none").append("\"").toString();
    if (chapterStyle >= 0)
      output = new StringBuilder(output).append(" w:chapStyle=\"").append(chapterStyle).append("\"").toString();
    // The format's attribute text comes from AttributeValues.of rather than from a mapping in this
    // class.
    if (format != NumberFormat.NONE)
      output = new StringBuilder(output).append(" w:fmt=\"").append(AttributeValues.of(format)).append("\"").toString();
    if (start >= 0)
      output = new StringBuilder(output).append(" w:start=\"").append(start).append("\"").toString();
    
    // With nothing set this yields exactly <w:pgNumType/>, the string SectionProperties compares
    // against to skip this element.
    return new StringBuilder("<w:pgNumType").append(output).append("/>").toString();
  }
  
  @Override
  public PageNumbering clone() {
    PageNumbering output = new PageNumbering();
    output.chapterStyle = chapterStyle;
    output.chapterSeparator = chapterSeparator;
    output.start = start;
    output.format = format;
    return output;
  }
}
