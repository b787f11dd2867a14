package easypermissions.helper;

import a.h.a.h;

public class FragmentPermissionHelper extends SupportPermissionHelper<a.h.a.d_2> {

    public FragmentPermissionHelper(a.h.a.d_2 fragment) {
        super(fragment);
    }

    @Override
    public void requestPermissions(int requestCode, String... perms) {
        a.h.a.d_2 host1 = host;
        h activity = host1.t;
        // When this field is null, no request is sent and IllegalStateException is thrown naming
        // the fragment.
        if (activity != null) {
            // Let the hosting activity request the permissions on behalf of the fragment
            ((a.h.a.e_2.b_2) activity).this$0.a(host1, perms, requestCode);
        } else {
            throw new IllegalStateException("Fragment " + host1 + " not attached to Activity");
        }
    }
}
