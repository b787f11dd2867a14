/*
 * Handles button clicks on a permission rationale dialog. On the positive button it reports
 * acceptance to the optional RationaleResultListener. It then asks the system again for the stored
 * permissions through a PermissionHelper chosen by host type and API level. On any other button it
 * reports denial and passes the full permission list to PermissionCallbacks.onPermissionsDenied.
 * The host, request and both listeners are fixed at construction.
 */
package easypermissions;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import easypermissions.helper.ActivityPermissionHelper;
import easypermissions.helper.AppCompatPermissionHelper;
import easypermissions.helper.FragmentPermissionHelper;
import easypermissions.helper.LegacyPermissionHelper;

import java.util.Arrays;

import pub.devrel.easypermissions.RationaleDialogFragment;

public class RationaleDialogListener implements DialogInterface.OnClickListener {

    public RationaleDialogListener(RationaleDialogFragment rationaleDialogFragment, PermissionRequest permissionRequest, PermissionCallbacks permissionCallbacks, RationaleResultListener rationaleResultListener) {
        // The host is whatever the fragment's getActivity returns at construction time, and
        // onClick later requires it to be an Activity or Fragment.
        host = rationaleDialogFragment.getActivity();
        request = permissionRequest;
        callbacks = permissionCallbacks;
        listener = rationaleResultListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        PermissionRequest permissionRequest = request;
        int requestCode = permissionRequest.requestCode;
        // -1 is DialogInterface.BUTTON_POSITIVE; the negative button, the neutral button and any
        // other value all take the denial branch.
        if (i == -1) {
            String[] perms = permissionRequest.permissions;
            RationaleResultListener resultListener = listener;
            if (resultListener != null) {
                resultListener.onRationaleAccepted(requestCode);
            }
            Object obj = host;
            if (obj instanceof Fragment) {
                Fragment fragment = (Fragment) obj;
                (Build.VERSION.SDK_INT < 23 ? new LegacyPermissionHelper<>(fragment) : new FragmentPermissionHelper(fragment)).requestPermissions(requestCode, perms);
            } else if (obj instanceof Activity) {
                // Below API 23 the legacy helper is chosen, and its requestPermissions throws
                // because runtime permissions do not exist there. Otherwise AppCompatActivity
                // hosts get the AppCompat helper and other activities get the plain one.
                Activity activity = (Activity) obj;
                (Build.VERSION.SDK_INT < 23 ? new LegacyPermissionHelper<>(activity) : activity instanceof AppCompatActivity ? new AppCompatPermissionHelper((AppCompatActivity) activity) : new ActivityPermissionHelper(activity)).requestPermissions(requestCode, perms);
            } else {
                throw new RuntimeException("Host must be an Activity or Fragment!");
            }
        } else {
            RationaleResultListener resultListener2 = listener;
            if (resultListener2 != null) {
                resultListener2.onRationaleDenied(requestCode);
            }
            PermissionCallbacks permissionCallbacks = callbacks;
            if (permissionCallbacks != null) {
                PermissionRequest permissionRequest2 = request;
                // Every requested permission is reported as denied, not only those the user had
                // refused before.
                permissionCallbacks.onPermissionsDenied(permissionRequest2.requestCode, Arrays.asList(permissionRequest2.permissions));
            }
        }
    }

    public Object host;
    public PermissionRequest request;
    public PermissionCallbacks callbacks;
    public RationaleResultListener listener;
}
