/*
 * Dialog with a message and upgrade and cancel buttons that forward clicks to optional listeners.
 * message is read when onCreate builds the layout, which the platform runs on the first show(), so
 * it must be set before then.
 */
package app.scan.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.lornevan.scanner.R;

/**
 * Asks the user to upgrade to VIP; the listeners may be set after show().
 */
public class VipDialog extends Dialog {
    public String message;
    public ConfirmListener confirmListener;
    public CancelListener cancelListener;

    public VipDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip);
        ((TextView) findViewById(R.id.vip_message)).setText(message);
        // The click lambdas read the listener fields at click time, which is how a listener set
        // after show() still takes effect; with no listener a click does nothing and the dialog
        // stays open.
        findViewById(R.id.vip_upgrade).setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onUpgrade();
        });
        findViewById(R.id.vip_cancel).setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
        });
    }

    /**
     * Overloaded by listener type; both interfaces have one no-argument void method, so a lambda
     * passed here needs a cast to choose an overload.
     */
    public void setListener(ConfirmListener listener) {
        confirmListener = listener;
    }

    public void setListener(CancelListener listener) {
        cancelListener = listener;
    }

    public interface ConfirmListener {
        void onUpgrade();
    }

    public interface CancelListener {
        void onCancel();
    }
}
