/*
 * Immutable record of one shaped character; all three fields are final and fixed by the
 * constructor.
 */
package app.text.layout.glyph;

/**
 * One shaped character: its two metric values and its text.
 */
public class ShapeToken {
    public final int glyph;
    public final int advance;
    public final String text;

    public ShapeToken(int glyph, int advance, String text) {
        this.glyph = glyph;
        this.advance = advance;
        this.text = text;
    }
}
