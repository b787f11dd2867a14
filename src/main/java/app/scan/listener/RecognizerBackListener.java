/*
 * Toolbar back handler for the recognizer screen; a left-button tap finishes RecognizerActivity
 * and returns to the previous screen.
 */
package app.scan.listener;

import com.lornevan.scanner.activity.RecognizerActivity;
import com.lornevan.scanner.view.MyToolBar;

public class RecognizerBackListener implements MyToolBar.LeftClickListener{
    public final RecognizerActivity activity;

    public RecognizerBackListener(RecognizerActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onLeftClick() {
        activity.finish();
    }
}
