// Stand-in for the action sheet library's (not served) item click listener.
package c.a.a;

public interface c_2 {
    void a(b_2 item);
}
