/*
 * Extends the platform permission-result callback with a denial notice carrying the request code
 * and the permissions.
 */
package easypermissions;

import android.support.v4.app.ActivityCompat;

import java.util.List;

public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
    void onPermissionsDenied(int requestCode, List<String> perms);
}
