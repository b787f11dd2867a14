/*
 * Click handler for a labelled translate-screen popup entry. It passes the held label to
 * TranslateActivity.saveNumberedTextAndShareFrom and then dismisses the popup after that call
 * returns.
 */
package app.scan.listener;

import android.view.View;

import app.ui.popup.ActionCallback;

import com.lornevan.scanner.activity.TranslateActivity;

public class TranslateNamedRemoveListener implements View.OnClickListener {
    public final TranslateActivity activity;
    public final String label;
    public final ActionCallback callback;

    public TranslateNamedRemoveListener(TranslateActivity activity, String label, ActionCallback callback) {
        this.activity=activity;
        this.label=label;
        this.callback=callback;
    }
    @Override
    public void onClick(View view) {
        TranslateActivity.saveNumberedTextAndShareFrom(activity,label);
        callback.dismiss();
    }
}
