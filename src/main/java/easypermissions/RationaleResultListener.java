/*
 * Callback told which rationale button was pressed, along with the request code.
 */
package easypermissions;

/**
 * Hears which button of the rationale dialog was pressed.
 */
public interface RationaleResultListener {
    void onRationaleAccepted(int requestCode);

    void onRationaleDenied(int requestCode);
}
