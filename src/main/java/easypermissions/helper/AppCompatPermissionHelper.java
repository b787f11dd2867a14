package easypermissions.helper;

import a.a.k.l;

public class AppCompatPermissionHelper extends SupportPermissionHelper<l> {
    public AppCompatPermissionHelper(l appCompatActivity) {
        super(appCompatActivity);
    }

    @Override
    public void requestPermissions(int requestCode, String... perms) {
        // Same call as the plain activity helper, with the host typed as l.
        a.e.d.a_2.a(host,perms,requestCode);
    }
}
