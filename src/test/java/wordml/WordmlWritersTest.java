package wordml;

import static org.junit.Assert.*;

import java.util.Date;
import org.junit.Test;
import wordml.model.*;

public class WordmlWritersTest {

    /** A run of text as comment, footnote and endnote content. */
    public static class Run implements CopyableContent {
        final String s;
        public Run(String s) { this.s = s; }
        public CommentContent copy() { return new Run(s); }
        public String toString() { return "<w:r>" + s + "</w:r>"; }
    }

    @Test
    public void comment() {
        Comment c = new Comment();
        c.author = "Ann";
        c.id = 4;
        c.date = new Date(61000);
        c.initials = "A";
        c.contents.add(new Run("x"));
        assertEquals("<w:comment w:author=\"Ann4\" w:date=\"1970-01-01T00:01:01Z\" w:initials=\"A><w:r>x</w:r></w:comment>",
                c.toString());
        Comment copy = c.clone();
        assertNotSame(c.contents.get(0), copy.contents.get(0));
        assertEquals(c.toString(), copy.toString());
    }

    @Test
    public void compat() {
        Compat c = new Compat();
        assertTrue(Compat.isEmpty(c.toString()));
        c.ulTrailSpace = true;
        CompatSetting s = new CompatSetting();
        s.name = "compatibilityMode";
        s.value = "15";
        c.compatSettings.add(s);
        assertEquals("<w:compat><w:ulTrailSpace/><w:compatSetting w:name=\"compatibilityMode w:val=\"15/></w:compat>",
                c.toString());
        assertEquals(c.toString(), c.clone().toString());
    }

    @Test
    public void div() {
        Div d = new Div();
        d.divId = 7;
        d.blockQuote = OptionalBool.TRUE;
        d.bodyDiv = OptionalBool.OFF;
        d.marLeft = 10;
        d.marRight = 20;
        d.childDivs.add(new Div());
        assertEquals("<w:div7\"><w:blockQuote w:val=\"1\"/><w:bodyDiv w:val=\"0\"/>10<w:marRight w:val=\"20"
                + "<w:divsChild><w:div></w:div></w:divsChild></w:div>", d.toString());
        assertEquals(d.toString(), d.clone().toString());
    }

    @Test
    public void docVarAndText() {
        DocVar v = new DocVar();
        v.name = "n";
        v.value = "v";
        assertEquals("<w:docVar w:name=\"n w:val=\"v/>", v.toString());
        assertEquals(v.toString(), v.clone().toString());
        Text t = new Text(" a b ", true);
        assertEquals(" a b ", t.toString());
        assertEquals(t.toString(), t.copy().toString());
        assertEquals(t.toString(), t.clone().toString());
        assertEquals("", new Text().toString());
    }

    @Test
    public void webSettings() {
        WebSettings w = new WebSettings();
        assertTrue(WebSettings.isEmpty(w.toString()));
        w.divs.add(new Div());
        w.encoding = "utf-8";
        w.allowPNG = OptionalBool.TRUE;
        w.doNotRelyOnCSS = OptionalBool.OFF;
        w.pixelsPerInch = 96;
        w.targetScreenSz = TargetScreenSize.SIZE_800x600;
        String xml = w.toString();
        assertTrue(xml.startsWith(WebSettings.header + "<w:divs><w:div></w:div></w:divs>"));
        assertTrue(xml.endsWith("<w:encoding w:val=\"utf-8<w:allowPNG/><w:doNotRelyOnCSS w:val=\"0\"/>"
                + "<w:pixelsPerInch w:val=\"96<w:targetScreenSz w:val=\"</w:webSettings>"));
        assertEquals(xml, w.clone().toString());
    }

    @Test
    public void activeWritingStyle() {
        ActiveWritingStyle a = new ActiveWritingStyle();
        a.lang = "en-US";
        a.vendorID = 64;
        a.dllVersion = 0;
        a.nlCheck = OptionalBool.OFF;
        a.checkStyle = OptionalBool.TRUE;
        a.appName = "Word";
        assertEquals("<w:activeWritingStyle w:lang=\"en-US w:vendorID=\"64 w:dllVersion=\"0 w:nlCheck=\"0\""
                + " w:checkStyle=\"1\" w:appName=\"Word/>", a.toString());
        assertEquals(a.toString(), a.clone().toString());
    }
}
