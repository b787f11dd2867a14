package docx;

import static org.junit.Assert.*;

import com.office.docx.DocumentContext;
import com.office.docx.model.headerfooter.Footer;
import com.office.docx.model.headerfooter.Header;
import docx.fonts.*;
import docx.math.*;
import docx.notes.*;
import docx.section.*;
import docx.wordml.core.model.NumberFormat;
import org.junit.Test;
import wordml.OptionalBool;
import wordml.WordmlWritersTest.Run;
import wordml.model.TextDirection;

public class DocxWritersTest {

    @Test
    public void fonts() {
        Font f = new Font();
        f.name = "Arial";
        f.panose = "020B";
        f.family = FontFamily.SWISS;
        f.notTrueType = OptionalBool.OFF;
        f.pitch = FontPitch.VARIABLE;
        String font = "<w:font w:name=\"Arial\"><w:panose1 w:val=\"020B\" /><w:family w:val=\"swiss\" />"
                + "<w:notTrueType w:val=\"0\"/><w:pitch w:val=\"variable\" /></w:font>";
        assertEquals(font, f.toString());
        FontTable table = new FontTable();
        table.getFonts().add(f);
        assertTrue(table.toString().startsWith("<?xml"));
        assertTrue(table.toString().endsWith("main\">" + font + "</w:fonts>"));
        assertEquals(table.toString(), table.clone().toString());

        RunFonts rf = new RunFonts();
        rf.ascii = "A";
        rf.asciiTheme = ThemeFont.MAJOR_ASCII;
        rf.csTheme = ThemeFont.MINOR_COMPLEX_SCRIPT;
        rf.eastAsiaTheme = ThemeFont.MAJOR_EAST_ASIA;
        rf.hint = FontHint.HIGH_ANSI;
        assertEquals("<w:rFonts w:ascii=\"A\" w:asciiTheme=\"majorAscii\" w:cstheme=\"minorBidi\""
                + " w:eastAsiaTheme=\"majorEastAsia\" w:hint=\"default\"/>", rf.toString());
        assertEquals(rf.toString(), rf.clone().toString());
    }

    @Test
    public void mathProperties() {
        MathProperties m = new MathProperties();
        assertTrue(MathProperties.isDefault(m.toString()));
        m.mathFont = "Cambria Math";
        m.binaryBreak = MathBinaryBreak.BEFORE;
        m.subBreak = MathSubBreak.MINUS_PLUS;
        m.smallFraction = OptionalBool.OFF;
        m.displayDefault = OptionalBool.TRUE;
        m.leftMargin = 0;
        m.justification = MathJustification.CENTER_GROUP;
        m.wrapIndent = 1440;
        m.limitLocation = MathLimitLocation.UNDER_OVER;
        m.naryLimit = MathLimitLocation.SUBSCRIPT_SUPERSCRIPT;
        assertEquals("<m:mathPr><m:mathFont m:val=\"Cambria Math\"/><m:brkBin m:val=\"before\"/>"
                + "<m:brkBinSub m:val=\"-+\"/><m:smallFrac m:val=\"0\"/><m:dispDef/><m:lMargin m:val=\"0\"/>"
                + "<m:defJc m:val=\"centerGroup\"/><m:wrapIndent m:val=\"1440\"/><m:intLim m:val=\"undOvr\"/>"
                + "<m:naryLim m:val=\"subSup\"/></m:mathPr>", m.toString());
        assertEquals(m.toString(), m.clone().toString());
    }

    @Test
    public void notesAndTheirProperties() {
        Footnote fn = new Footnote();
        fn.type = FootnoteType.CONTINUATION_SEPARATOR;
        fn.id = 3;
        fn.content.add(new Run("x"));
        assertEquals("<w:footnote w:type=\"continuationSeparator\" w:id=\"3\"><w:r>x</w:r></w:footnote>", fn.toString());
        Footnote fc = fn.clone();
        assertNotSame(fn.content.get(0), fc.content.get(0));
        assertEquals(fn.toString(), fc.toString());
        fn.content.add(null);
        assertEquals(fc.toString(), fn.toString());

        Endnote en = new Endnote();
        en.type = FootnoteType.CONTINUATION_NOTICE_SEPARATOR;
        en.content.add(new Run("y"));
        assertEquals("<w:endnote w:type=\"continuationNotice\"><w:r>y</w:r></w:endnote>", en.toString());
        assertEquals(en.toString(), en.clone().toString());

        FootnoteProperties fp = new FootnoteProperties();
        assertTrue(FootnoteProperties.isEmpty(fp.toString()));
        fp.numFormat = NumberFormat.UPPER_ROMAN;
        fp.numRestart = NumberRestart.EACH_SECTION;
        fp.numStart = 0;
        fp.position = FootnotePosition.BENEATH_TEXT;
        assertEquals("<w:footnotePr><w:numFmt w:val=\"upperRoman\"/><w:numRestart w:val=\"eachSect\"/>"
                + "<w:numStart w:val=\"0\"/><w:pos w:val=\"beneathText\"/></w:footnotePr>", fp.toString());
        assertEquals(fp.toString(), fp.clone().toString());

        EndnoteProperties ep = new EndnoteProperties();
        assertTrue(EndnoteProperties.isEmpty(ep.toString()));
        ep.numRestart = NumberRestart.CONTINUOUS;
        ep.position = EndnotePosition.END_OF_SECTION;
        assertEquals("<w:endnotePr><w:numRestart w:val=\"continuous\"/><w:pos w:val=\"sectEnd\"/></w:endnotePr>", ep.toString());
        assertEquals(ep.toString(), ep.clone().toString());
    }

    @Test
    public void sectionWritesItsReferencesFirstOnEveryCall() {
        SectionProperties s = new SectionProperties();
        s.rsidR = "00A1";
        Header h = new Header();
        Footer f = new Footer();
        s.defaultHeader = h;
        s.firstFooter = f;
        s.footnotePr.numFormat = NumberFormat.LOWER_LETTER;
        s.endnotePr.position = EndnotePosition.END_OF_DOCUMENT;
        s.sectionType = SectionType.NEXT_PAGE;
        s.lineNumbering.countBy = 5;
        s.lineNumbering.restart = SectionBreakType.NEW_PAGE;
        s.pageNumbering.chapterSeparator = ChapterSeparator.EM_DASH;
        s.pageNumbering.format = NumberFormat.DECIMAL_ZERO;
        s.pageNumbering.start = 0;
        s.titlePage = OptionalBool.TRUE;
        s.textDirection = TextDirection.BOTTOM_TOP_LEFT_RIGHT;
        s.bidi = OptionalBool.OFF;
        String body = "<w:footnotePr><w:numFmt w:val=\"lowerLetter\"/></w:footnotePr>"
                + "<w:endnotePr><w:pos w:val=\"docEnd\"/></w:endnotePr><w:type w:val=\"nextPage\"/>"
                + "<w:lnNumType w:countBy=\"5\" w:restart=\"newPage\"/>"
                + "<w:pgNumType w:chapSep=\"emDash\" w:fmt=\"decimalZero\" w:start=\"0\"/>"
                + "<w:titlePg/><w:textDirection w:val=\"btLr\"/><w:bidi w:val=\"0\"/>";
        String first = s.toString();
        assertEquals("<w:sectPr w:rsidR=\"00A1\"><w:headerReference w:type=\"default\" r:id=\"rId" + h.hashCode() + "\"/>"
                + "<w:footerReference w:type=\"first\" r:id=\"rId" + f.hashCode() + "\"/>" + body + "</w:sectPr>", first);
        DocumentContext context = DocumentContext.getInstance();
        assertSame(h, context.headers.get("rId" + h.hashCode()));
        assertSame(f, context.footers.get("rId" + f.hashCode()));
        // already registered: the references are written again
        assertEquals(first, s.toString());
        // the copy keeps the references made above and writes them as they are
        SectionProperties copy = s.clone();
        copy.defaultHeader = null;
        copy.firstFooter = null;
        assertEquals(first, copy.toString());
    }

    @Test
    public void lineAndPageNumbering() {
        LineNumbering ln = new LineNumbering();
        ln.distance = 0;
        ln.start = 1;
        assertEquals("<w:lnNumType w:distance=\"0\" w:start=\"1\"/>", ln.toString());
        assertEquals(ln.toString(), ln.clone().toString());
        PageNumbering pn = new PageNumbering();
        pn.chapterStyle = 2;
        pn.format = NumberFormat.UPPER_LETTER;
        assertEquals("<w:pgNumType w:chapStyle=\"2\" w:fmt=\"upperLetter\"/>", pn.toString());
        assertEquals(pn.toString(), pn.clone().toString());
    }
}
