// Stand-in for the support library's compat activity (not served): a plain Activity.
package a.a.k;

import android.app.Activity;

public class l extends Activity {
}
