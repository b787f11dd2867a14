// Stand-in for EasyPermissions' RationaleDialogFragment (not served): the dialog fragment whose
// activity the rationale listener asks for the permissions.
package pub.devrel.easypermissions;

import android.app.DialogFragment;

public class RationaleDialogFragment extends DialogFragment {
}
