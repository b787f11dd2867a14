/*
 * Click handler for a labelled recognizer popup entry. It passes the held label to
 * RecognizerActivity.callShareTimestampedText and then dismisses the popup, which therefore closes
 * only after the share call returns.
 */
package app.scan.listener;

import android.view.View;

import app.ui.popup.ActionCallback;

import com.lornevan.scanner.activity.RecognizerActivity;

public class RecognizerNamedActionListener implements View.OnClickListener {
    public final RecognizerActivity activity;
    public final String label;
    public final ActionCallback callback;

    public RecognizerNamedActionListener(RecognizerActivity activity, String label, ActionCallback callback){
        this.activity=activity;
        this.label=label;
        this.callback=callback;
    }
    @Override
    public void onClick(View view) {
        RecognizerActivity.callShareTimestampedText(activity,label);
        callback.dismiss();
    }
}
