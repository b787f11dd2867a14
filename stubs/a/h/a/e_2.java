// Stand-in for the support library's fragment activity (not served): asks for permissions on
// behalf of its fragments; b_2 is the host callback that leads back to it.
package a.h.a;

import android.app.Activity;

public class e_2 extends Activity {

    public void a(d_2 fragment, String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    public static class b_2 extends h {
        public final e_2 this$0;

        public b_2(e_2 activity) {
            this$0 = activity;
        }
    }
}
