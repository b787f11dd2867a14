// Stand-in for the action sheet library's (not served) item: its text, its click listener and
// its text colour d (0 = not set).
package c.a.a;

public class b_2 {
    public final String text;
    public final c_2 listener;
    public int d;

    public b_2(String text, c_2 listener) {
        this.text = text;
        this.listener = listener;
    }
}
