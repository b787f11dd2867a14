// Stand-in for the support library's activity compat helper (not served): asks the activity for
// the permissions.
package a.e.d;

import android.app.Activity;

public class a_2 {

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /** Receives the result of a permission request. */
    public interface b_2 {
    }
}
