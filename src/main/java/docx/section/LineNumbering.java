/*
 * Holds line-numbering settings and renders them as a self-closing <w:lnNumType> element, with one
 * attribute per set field in the order countBy, distance, restart, start.
 */
package docx.section;

// w:lnNumType
public class LineNumbering {
  public int countBy, distance, start;
  public SectionBreakType restart;
  
  /**
   * -1 and NONE mark fields as unset, and toString skips them; a value of 0 is still written.
   */
  public LineNumbering() {
    countBy = distance = start = -1;
    restart = SectionBreakType.NONE;
  }
  
  @Override
  public String toString() {
    String output = "";
    
    if (countBy >= 0)
      output = new StringBuilder(output).append(" w:countBy=\"").append(countBy).append("\"").toString();
    if (distance >= 0)
      output = new StringBuilder(output).append(" w:distance=\"").append(distance).append("\"").toString();
    if (restart != SectionBreakType.NONE)
      output = new StringBuilder(output).append(" w:restart=\"").append(restart == SectionBreakType.CONTINUOUS ? "continuous" : restart == SectionBreakType.NEW_PAGE ? "newPage" : restart == SectionBreakType.NEW_SECTION ? "newSection" : "none").append("\"").toString();
    if (start >= 0)
      output = new StringBuilder(output).append(" w:start=\"").append(start).append("\"").toString();
    
    // With nothing set this returns <w:lnNumType/>, which SectionProperties treats as empty and
    // omits.
    return new StringBuilder("<w:lnNumType").append(output).append("/>").toString();
  }
  
  @Override
  public LineNumbering clone() {
    LineNumbering output = new LineNumbering();
    output.countBy = countBy;
    output.distance = distance;
    output.restart = restart;
    output.start = start;
    return output;
  }
}
