/*
 * Click handler for a labelled recognizer popup entry. It passes the held label to
 * RecognizerActivity.callShareNumberedText and then dismisses the popup, which therefore closes
 * only after the share call returns.
 */
package app.scan.listener;

import android.view.View;

import app.ui.popup.ActionCallback;

import com.lornevan.scanner.activity.RecognizerActivity;

public class RecognizerNamedRemoveListener implements View.OnClickListener {
    public final RecognizerActivity activity;
    public final String label;
    public final ActionCallback callback;

    public RecognizerNamedRemoveListener(RecognizerActivity activity, String label, ActionCallback callback){
        this.activity=activity;
        this.label=label;
        this.callback=callback;
    }
    @Override
    public void onClick(View view) {
        RecognizerActivity.callShareNumberedText(activity,label);
        callback.dismiss();
    }


}
