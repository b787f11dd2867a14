package easypermissions;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import pub.devrel.easypermissions.RationaleDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class RationaleDialogListenerTest {

    @Test
    public void positiveAsksActivityNegativeReportsDenial() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RationaleDialogFragment fragment = new RationaleDialogFragment();
        activity.getFragmentManager().beginTransaction().add(fragment, "rationale").commitNow();
        PermissionRequest request = new PermissionRequest();
        request.requestCode = 7;
        request.permissions = new String[] {Manifest.permission.CAMERA};
        List<String> heard = new ArrayList<>();
        RationaleResultListener results = new RationaleResultListener() {
            public void onRationaleAccepted(int code) { heard.add("accepted " + code); }
            public void onRationaleDenied(int code) { heard.add("denied " + code); }
        };
        PermissionCallbacks callbacks = new PermissionCallbacks() {
            public void onPermissionsDenied(int code, List<String> perms) { heard.add(code + " " + perms); }
            public void onRequestPermissionsResult(int code, String[] perms, int[] grants) { }
        };
        RationaleDialogListener listener = new RationaleDialogListener(fragment, request, callbacks, results);

        listener.onClick(null, DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(7, asked.requestCode);
        assertArrayEquals(request.permissions, asked.requestedPermissions);
        assertEquals(List.of("accepted 7"), heard);

        listener.onClick(null, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of("accepted 7", "denied 7", "7 [android.permission.CAMERA]"), heard);
    }
}
