/*
 * Popup click handler for ShouActivity. It shares the image through the static shareImageFrom
 * helper and then dismisses the ActionCallback popup.
 */
package app.scan.listener;

import android.view.View;

import app.ui.popup.ActionCallback;

import com.lornevan.scanner.activity.ShouActivity;

public class ShouActionListener implements View.OnClickListener {
    public final ShouActivity activity;
    public final ActionCallback callback;

    public ShouActionListener(ShouActivity activity, ActionCallback callback) {
        this.activity=activity;
        this.callback=callback;
    }

    @Override
    public void onClick(View view) {
        ShouActivity.shareImageFrom(activity);
        callback.dismiss();
    }
}
