package easypermissions.helper;

import android.app.Activity;

public class ActivityPermissionHelper extends PermissionHelper<Activity> {

    public ActivityPermissionHelper(Activity activity) {
        super(activity);
    }

    @Override
    public void requestPermissions(int requestCode,String... perms) {
        // Argument order is host, permissions, then request code.
        a.e.d.a_2.a(host,perms,requestCode);
    }
}
