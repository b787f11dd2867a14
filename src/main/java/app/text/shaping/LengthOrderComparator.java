/*
 * Orders strings longest first and breaks length ties with compareTo. For example, "abc" sorts
 * before "z", and "ab" before "ba".
 */
package app.text.shaping;

import java.util.Comparator;

public class LengthOrderComparator implements Comparator<String> {

    @Override
    public int compare(String s1, String s2) {
        if (s2.length() > s1.length()) {
            return 1;
        }
        else if (s1.length() > s2.length()) {
            return -1;
        }
        else {
            return s1.compareTo(s2);
        }
    }
}
