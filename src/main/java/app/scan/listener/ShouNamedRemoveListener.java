/*
 * Click handler for a labelled ShouActivity popup entry. It passes the held label to
 * ShouActivity.saveNumberedTextAndShareFrom and dismisses the popup once that call has returned.
 */
package app.scan.listener;

import android.view.View;

import app.ui.popup.ActionCallback;

import com.lornevan.scanner.activity.ShouActivity;

public class ShouNamedRemoveListener implements View.OnClickListener {
    public final ShouActivity activity;
    public final String label;
    public final ActionCallback callback;

    public ShouNamedRemoveListener(ShouActivity activity, String label, ActionCallback callback) {
        this.activity=activity;
        this.label=label;
        this.callback=callback;
    }
    @Override
    public void onClick(View view) {
        ShouActivity.saveNumberedTextAndShareFrom(activity,label);
        callback.dismiss();
    }
}
