package easypermissions.helper;

/**
 * Accepts any host type, but requestPermissions always throws IllegalStateException.
 */
public class LegacyPermissionHelper<T> extends PermissionHelper<T> {
    public LegacyPermissionHelper(T host) {
        super(host);
    }

    @Override
    public void requestPermissions(int requestCode,String... perms) {
        // Should never be called, as this is for API < 23.
        throw new IllegalStateException("Should never be requesting permissions on API < 23!");
    }
}
