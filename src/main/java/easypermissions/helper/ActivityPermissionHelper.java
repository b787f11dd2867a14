/*
 * Requests runtime permissions for a plain Activity host through ActivityCompat, and the results
 * return to the activity under the given request code.
 */
package easypermissions.helper;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class ActivityPermissionHelper extends PermissionHelper<Activity> {

    public ActivityPermissionHelper(Activity activity) {
        super(activity);
    }

    @Override
    public void requestPermissions(int requestCode,String... perms) {
        ActivityCompat.requestPermissions(host,perms,requestCode);
    }
}
