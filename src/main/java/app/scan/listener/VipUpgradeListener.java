/*
 * Confirm callback for VipDialog on the recognizer screen. It starts VipActivity and then
 * dismisses the dialog, leaving RecognizerActivity underneath in the back stack.
 */
package app.scan.listener;

import android.content.Intent;

import app.scan.main.dialog.VipDialog;

import com.lornevan.scanner.activity.RecognizerActivity;
import com.lornevan.scanner.activity.VipActivity;

public class VipUpgradeListener implements VipDialog.ConfirmListener {
    public final RecognizerActivity activity;
    public final VipDialog dialog;

    public VipUpgradeListener(RecognizerActivity activity, VipDialog dialog) {
        this.activity=activity;
        this.dialog=dialog;
    }
    @Override
    public void onUpgrade() {
        Intent intent = new Intent(activity, VipActivity.class);
        activity.startActivity(intent);
        dialog.dismiss();

    }
}
