/*
 * Click handler for a translate-screen popup entry that only dismisses the ActionCallback popup
 * and performs no other action on that screen.
 */
package app.scan.listener;

import android.view.View;

import app.ui.popup.ActionCallback;

import com.lornevan.scanner.activity.TranslateActivity;

public class TranslateCallbackListener implements View.OnClickListener {
    public final ActionCallback callback;

    public TranslateCallbackListener(TranslateActivity activity, ActionCallback callback) {
        this.callback=callback;
    }

    @Override
    public void onClick(View view) {
        callback.dismiss();

    }
}
