/*
 * Toolbar back handler for the preview screen; a left-button tap finishes PreviewActivity and
 * returns to the previous screen.
 */
package app.scan.listener;

import com.lornevan.scanner.activity.PreviewActivity;
import com.lornevan.scanner.view.MyToolBar;

public class PreviewBackListener implements MyToolBar.LeftClickListener {
    public final PreviewActivity activity;

    public PreviewBackListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        activity.finish();
    }
}
