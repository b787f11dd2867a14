/*
 * Base for permission requesters, holding the host each subclass requests through.
 */
package easypermissions.helper;

public abstract class PermissionHelper<T> {

    public T host;

    public PermissionHelper(T host) {
        this.host = host;
    }

    abstract public void requestPermissions(int requestCode, String... perms);
}
