package easypermissions.helper;

/**
 * Adds nothing, and groups the fragment and l-hosted helpers under one type.
 */
public abstract class SupportPermissionHelper<T> extends PermissionHelper<T>{
    public SupportPermissionHelper(T host) {
        super(host);
    }
}
