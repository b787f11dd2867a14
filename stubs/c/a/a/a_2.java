// Stand-in for the action sheet library's (not served) shared settings object: the two int
// settings r and f its callers set.
package c.a.a;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public int r;
    public int f;

    public static a_2 a() {
        return INSTANCE;
    }
}
