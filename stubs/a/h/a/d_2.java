// Stand-in for the support library's Fragment (not served): t is the host it is attached to,
// null while detached.
package a.h.a;

public class d_2 {
    public h t;
}
