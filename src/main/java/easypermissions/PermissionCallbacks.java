package easypermissions;

import java.util.List;

public interface PermissionCallbacks extends a.e.d.a_2.b_2 {
    /**
     * Receives the request code and the full permission list when the rationale dialog is
     * declined.
     */
    void onPermissionsDenied(int requestCode, List<String> perms);
}
