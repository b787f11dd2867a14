/*
 * Plain holder; until set, requestCode is 0 and permissions is null.
 */
package easypermissions;

/**
 * The permissions asked for and the request code they are asked under.
 */
public class PermissionRequest {
    public int requestCode;
    public String[] permissions;
}
