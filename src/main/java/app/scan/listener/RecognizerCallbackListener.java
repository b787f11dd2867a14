/*
 * Click handler for a recognizer popup entry that only dismisses the ActionCallback popup and
 * triggers no other action on the recognizer screen.
 */
package app.scan.listener;

import android.view.View;

import app.ui.popup.ActionCallback;

import com.lornevan.scanner.activity.RecognizerActivity;

public class RecognizerCallbackListener implements View.OnClickListener {
    public final ActionCallback callback;

    public RecognizerCallbackListener(RecognizerActivity activity, ActionCallback callback){
        this.callback=callback;
    }
    @Override
    public void onClick(View view) {
        callback.dismiss();

    }
}
