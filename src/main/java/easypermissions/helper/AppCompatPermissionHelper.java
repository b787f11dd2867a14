package easypermissions.helper;

import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

public class AppCompatPermissionHelper extends SupportPermissionHelper<AppCompatActivity> {
    public AppCompatPermissionHelper(AppCompatActivity appCompatActivity) {
        super(appCompatActivity);
    }

    @Override
    public void requestPermissions(int requestCode, String... perms) {
        // Same call as the plain activity helper, with the host typed as AppCompatActivity.
        ActivityCompat.requestPermissions(host,perms,requestCode);
    }
}
