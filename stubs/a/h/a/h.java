// Stand-in for the support library's fragment host callback (not served).
package a.h.a;

public class h {
}
