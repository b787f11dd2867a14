/*
 * Holds math settings as public fields and serializes them into an <m:mathPr> XML string. The
 * constructor puts every field in its unset state, and callers then assign fields directly.
 * toString appends one child element per set field, in a fixed order that differs from declaration
 * order. isDefault recognises the string toString returns when nothing is set, so callers can test
 * the output rather than each field. clone copies all sixteen fields into a fresh instance by
 * plain assignment.
 */
package docx.math;

import wordml.OptionalBool;

// <m:mathPr>
public class MathProperties {
  /**
   * Every field has an unset value that toString skips: NONE for the enums, null for mathFont, -1
   * for the ints and FALSE for the OptionalBool flags.
   */
  public MathBinaryBreak binaryBreak;
  public MathJustification justification;
  public OptionalBool displayDefault;
  public String mathFont;
  public MathLimitLocation limitLocation, naryLimit;
  public int interSpacing, intraSpacing, leftMargin, postSpacing, preSpacing, rightMargin, wrapIndent;
  public OptionalBool smallFraction, wrapRight;
  public MathSubBreak subBreak;
  
  /**
   * The ints are chained together except wrapIndent, which is set on its own; mathFont stays null
   * by Java's default, which matches the unset rule above.
   */
  public MathProperties() {
    binaryBreak = MathBinaryBreak.NONE;
    subBreak = MathSubBreak.NONE;
    justification = MathJustification.NONE;
    displayDefault = OptionalBool.FALSE;
    limitLocation = naryLimit = MathLimitLocation.NONE;
    interSpacing = intraSpacing = leftMargin = postSpacing = preSpacing = rightMargin = -1;
    smallFraction = OptionalBool.FALSE;
    wrapIndent = -1;
    wrapRight = OptionalBool.FALSE;
  }
  
  /**
   * Takes toString's output, not a MathProperties, and is true only for the exact empty pair of
   * tags; a null input throws NullPointerException.
   */
  public static boolean isDefault(String input) {
    return input.equals("<m:mathPr></m:mathPr>");
  }
  
  @Override
  public String toString() {
    // Each set field is appended after this opening tag in the order of the blocks below, so
    // reordering the blocks changes the element order in the XML.
    String output = "<m:mathPr>";
    
    // The font name is copied into m:val as stored, e.g. mathFont "F" gives <m:mathFont
    // m:val="F"/>.
    if (mathFont != null)
      output = new StringBuilder(output).append("<m:mathFont m:val=\"").append(mathFont).append("\"/>").toString();
    
    // Maps the enum to its attribute text, e.g. REPEAT gives <m:brkBin m:val="repeat"/>.
    if (binaryBreak != MathBinaryBreak.NONE)
      output = new StringBuilder(output).append("<m:brkBin m:val=\"").append(binaryBreak == MathBinaryBreak.AFTER ? "after" : binaryBreak == MathBinaryBreak.BEFORE ? "before" : binaryBreak == MathBinaryBreak.REPEAT ? "repeat" : "none").append("\"/>").toString();
    
    // Sign pairs map to symbol text: MINUS_PLUS writes m:val="-+" and PLUS_MINUS writes "+-".
    if (subBreak != MathSubBreak.NONE)
      output = new StringBuilder(output).append("<m:brkBinSub m:val=\"").append(subBreak == MathSubBreak.MINUS_MINUS ? "--" : subBreak == MathSubBreak.MINUS_PLUS ? "-+" : subBreak == MathSubBreak.PLUS_MINUS ? "+-" : "none").append("\"/>").toString();
    
    // OptionalBool rule: FALSE is omitted, TRUE writes the bare element, and any other value writes
    // m:val="0".
    if (smallFraction != OptionalBool.FALSE)
      if (smallFraction == OptionalBool.TRUE)
        output += "<m:smallFrac/>";
      else
        output += "<m:smallFrac m:val=\"0\"/>";
    
    if (displayDefault != OptionalBool.FALSE)
      if (displayDefault == OptionalBool.TRUE)
        output += "<m:dispDef/>";
      else
        output += "<m:dispDef m:val=\"0\"/>";
    
    // Integer fields are written when zero or more, so 0 is emitted as m:val="0" while the -1
    // sentinel, or any other negative value, is skipped.
    if (leftMargin >= 0)
      output = new StringBuilder(output).append("<m:lMargin m:val=\"").append(leftMargin).append("\"/>").toString();
    
    if (rightMargin >= 0)
      output = new StringBuilder(output).append("<m:rMargin m:val=\"").append(rightMargin).append("\"/>").toString();
    
    // CENTER_GROUP becomes the camel-case value centerGroup; the other three become lower-cased
    // names.
    if (justification != MathJustification.NONE)
      output = new StringBuilder(output).append("<m:defJc m:val=\"").append(justification == MathJustification.CENTER ? "center" : justification == MathJustification.CENTER_GROUP ? "centerGroup" : justification == MathJustification.LEFT ? "left" : justification == MathJustification.RIGHT ? "right" : "none").append("\"/>").toString();
    
    if (preSpacing >= 0)
      output = new StringBuilder(output).append("<m:preSp m:val=\"").append(preSpacing).append("\"/>").toString();
    
    if (postSpacing >= 0)
      output = new StringBuilder(output).append("<m:postSp m:val=\"").append(postSpacing).append("\"/>").toString();
    
    if (interSpacing >= 0)
      output = new StringBuilder(output).append("<m:interSp m:val=\"").append(interSpacing).append("\"/>").toString();
    
    if (intraSpacing >= 0)
      output = new StringBuilder(output).append("<m:intraSp m:val=\"").append(intraSpacing).append("\"/>").toString();
    
    if (wrapIndent >= 0)
      output = new StringBuilder(output).append("<m:wrapIndent m:val=\"").append(wrapIndent).append("\"/>").toString();
    
    if (wrapRight != OptionalBool.FALSE)
      if (wrapRight == OptionalBool.TRUE)
        output += "<m:wrapRight/>";
      else
        output += "<m:wrapRight m:val=\"0\"/>";
    
    // intLim and naryLim share MathLimitLocation and the same mapping: SUBSCRIPT_SUPERSCRIPT
    // writes subSup and UNDER_OVER writes undOvr.
    if (limitLocation != MathLimitLocation.NONE)
      output = new StringBuilder(output).append("<m:intLim m:val=\"").append(limitLocation == MathLimitLocation.SUBSCRIPT_SUPERSCRIPT ? "subSup" : limitLocation == MathLimitLocation.UNDER_OVER ? "undOvr" : "none").append("\"/>").toString();
    
    if (naryLimit != MathLimitLocation.NONE)
      output = new StringBuilder(output).append("<m:naryLim m:val=\"").append(naryLimit == MathLimitLocation.SUBSCRIPT_SUPERSCRIPT ? "subSup" : naryLimit == MathLimitLocation.UNDER_OVER ? "undOvr" : "none").append("\"/>").toString();
    
    // With every field unset this returns exactly <m:mathPr></m:mathPr>, the string isDefault
    // tests for.
    return output + "</m:mathPr>";
  }
  
  @Override
  public MathProperties clone() {
    MathProperties output = new MathProperties();
    output.binaryBreak = binaryBreak;
    output.subBreak = subBreak;
    output.justification = justification;
    output.displayDefault = displayDefault;
    output.mathFont = mathFont;
    output.limitLocation = limitLocation;
    output.interSpacing = interSpacing;
    output.intraSpacing = intraSpacing;
    output.leftMargin = leftMargin;
    output.naryLimit = naryLimit;
    output.postSpacing = postSpacing;
    output.preSpacing = preSpacing;
    output.rightMargin = rightMargin;
    output.smallFraction = smallFraction;
    output.wrapIndent = wrapIndent;
    output.wrapRight = wrapRight;
    return output;
  }
}
