/*
 * Shaper that first splits certain tokens into two vowel-sign tokens and then runs the inherited
 * reordering pass. A token matching either compared text is replaced by a U+09C7 token followed by
 * a U+09BE or U+09D7 token, each built through tokenFor. The base reorder then moves trigger
 * characters in front of the token before them.
 */
package app.text.shaping;

import app.text.layout.glyph.ShapeToken;

import java.util.List;
import java.util.Map;

public class VowelSignShaper extends ReorderBase {

    public static final String[] triggerChars = new String[] {"", "", ""};
    public final Map<Integer, int[]> charMetrics;
    public final Map<String, ShapeToken> cachedTokens;

    public VowelSignShaper(Map<Integer, int[]> charMetrics, Map<String, ShapeToken> cachedTokens) {
        this.charMetrics = charMetrics;
        this.cachedTokens = cachedTokens;
    }

    @Override
    public void reorder(List<ShapeToken> list) {
        for (int i = 0; i < list.size(); i++) {
            ShapeToken currentToken = list.get(i);
            if (currentToken.text.equals("")) {
                ShapeToken sign1 = tokenFor('\u09c7');
                ShapeToken sign2 = tokenFor('\u09be');
                list.set(i, sign1);
                // Inserting at i + 1 grows the list. The loop next visits the inserted second
                // sign, which matches neither branch, and so continues past it.
                list.add(i + 1, sign2);
            }
            else if (currentToken.text.equals("")) {
                ShapeToken sign1 = tokenFor('\u09c7');
                ShapeToken sign2 = tokenFor('\u09d7');
                list.set(i, sign1);
                list.add(i + 1, sign2);
            }
        }
        super.reorder(list);
    }

    /**
     * Returns the cached token for the character when present. Otherwise it builds a new
     * ShapeToken from the first two values of charMetrics' array for that code point. charMetrics
     * must hold an entry for any uncached character, because metrics is used without a null check.
     */
    public final ShapeToken tokenFor(char c) {
        ShapeToken cachedToken = cachedTokens.get(String.valueOf(c));
        if (cachedToken != null) {
            return cachedToken;
        }
        final int[] metrics = charMetrics.get((int) c);
        return new ShapeToken(metrics[0], metrics[1], String.valueOf(c));
    }
}
