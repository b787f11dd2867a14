/*
 * Unit tests for the glyph reordering helpers: each builds a list, reorders or sorts it in place,
 * then compares the resulting texts.
 */
package app.text.shaping;

import static org.junit.Assert.*;

import app.text.layout.glyph.ShapeToken;
import java.util.*;
import org.junit.Test;

public class ShapingTest {

    /**
     * Reduces tokens to their text, so a whole order can be checked with one assertEquals.
     */
    static List<String> texts(List<ShapeToken> list) {
        List<String> out = new ArrayList<>();
        for (ShapeToken t : list) out.add(t.text);
        return out;
    }

    @Test
    public void vowelSignIsSplitIntoTwoSigns() {
        ShapeToken cached = new ShapeToken(1, 2, "\u09c7");
        // The shaper gets a map from code point 0x09be to an int pair, and a cache keyed by the
        // first sign; the assertSame below shows the inserted token is that cached object itself.
        VowelSignShaper shaper = new VowelSignShaper(Map.of(0x09be, new int[] {5, 6}), Map.of("\u09c7", cached));
        List<ShapeToken> list = new ArrayList<>(List.of(new ShapeToken(0, 0, "k"), new ShapeToken(0, 0, "")));
        shaper.reorder(list);
        assertEquals(List.of("k", "\u09c7", "\u09be"), texts(list));
        assertSame(cached, list.get(1));
    }

    @Test
    public void triggerCharMovesInFrontOfItsBase() {
        List<ShapeToken> list = new ArrayList<>(List.of(new ShapeToken(0, 0, "k"), new ShapeToken(0, 0, ""),
                new ShapeToken(0, 0, "m")));
        // A ReorderBase with no overrides moves the empty-text token ahead of k, and m stays last.
        new ReorderBase() {}.reorder(list);
        assertEquals(List.of("", "k", "m"), texts(list));
    }

    @Test
    public void longestFirstThenAlphabetical() {
        List<String> words = new ArrayList<>(List.of("bb", "a", "ccc", "ab"));
        words.sort(new LengthOrderComparator());
        // Longest first; ab and bb have equal length, so they fall back to alphabetical order.
        assertEquals(List.of("ccc", "ab", "bb", "a"), words);
    }
}
