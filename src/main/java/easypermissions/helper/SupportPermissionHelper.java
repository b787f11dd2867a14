package easypermissions.helper;

/**
 * Adds nothing, and groups the fragment and AppCompatActivity-hosted helpers under one type.
 */
public abstract class SupportPermissionHelper<T> extends PermissionHelper<T>{
    public SupportPermissionHelper(T host) {
        super(host);
    }
}
