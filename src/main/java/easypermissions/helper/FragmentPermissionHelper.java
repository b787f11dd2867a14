package easypermissions.helper;

import android.support.v4.app.Fragment;

public class FragmentPermissionHelper extends SupportPermissionHelper<Fragment> {

    public FragmentPermissionHelper(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void requestPermissions(int requestCode, String... perms) {
        // The fragment's hosting activity asks on its behalf; a detached fragment throws
        // IllegalStateException naming it.
        host.requestPermissions(perms, requestCode);
    }
}
