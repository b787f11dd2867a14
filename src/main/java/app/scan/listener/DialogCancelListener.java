/*
 * Cancel callback for VipDialog that only dismisses the dialog passed to its constructor and does
 * nothing else on cancel.
 */
package app.scan.listener;

import com.lornevan.scanner.activity.RecognizerActivity;

import app.scan.main.dialog.VipDialog;

public class DialogCancelListener implements VipDialog.CancelListener {
    public final VipDialog dialog;

    public DialogCancelListener(RecognizerActivity activity, VipDialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
