/*
 * Popup click handler for the translate screen. It shares the image through the static
 * TranslateActivity.shareImageFrom helper, then dismisses the ActionCallback popup.
 */
package app.scan.listener;

import android.view.View;

import app.ui.popup.ActionCallback;

import com.lornevan.scanner.activity.TranslateActivity;

public class TranslateActionListener implements View.OnClickListener{
    public final TranslateActivity activity;
    public final ActionCallback callback;

    public TranslateActionListener(TranslateActivity activity, ActionCallback callback) {
        this.activity=activity;
        this.callback=callback;
    }

    @Override
    public void onClick(View view) {
        TranslateActivity.shareImageFrom(activity);
        callback.dismiss();
    }
}
