/*
 * Base reordering pass over a token list: any token whose text is one of
 * VowelSignShaper.triggerChars is swapped in front of the token before it, in place.
 */
package app.text.shaping;

import app.text.layout.glyph.ShapeToken;

import java.util.Arrays;
import java.util.List;

public abstract class ReorderBase {

    public void reorder(List<ShapeToken> list) {
        for (int i = 0 ; i < list.size(); i++) {
            final ShapeToken token = list.get(i);
            ShapeToken nextToken = null;
            int nextIndex = i + 1;
            if (nextIndex < list.size()) {
                nextToken = list.get(nextIndex);
            }
            // A following trigger character is moved in front of the current token
            while (true) {
                if (nextToken != null && Arrays.asList(VowelSignShaper.triggerChars).contains(nextToken.text)) {
                    list.set(i, nextToken);
                    list.set(nextIndex, token);
                    // Setting i to nextIndex lets the loop's increment skip past the swapped pair,
                    // so a moved trigger cannot slide further left. For example, [A, T, B] becomes
                    // [T, A, B] and scanning resumes at B.
                    i = nextIndex;
                    break;
                }
                else {
                    break;
                }
            }
        }
    }
}
