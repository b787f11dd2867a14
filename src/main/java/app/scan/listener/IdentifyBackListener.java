/*
 * Toolbar back handler for the identify screen; a left-button tap finishes IdentifyActivity and
 * returns to the previous screen.
 */
package app.scan.listener;

import com.lornevan.scanner.activity.IdentifyActivity;
import com.lornevan.scanner.view.MyToolBar;

public class IdentifyBackListener implements MyToolBar.LeftClickListener {
    public final IdentifyActivity activity;

    public IdentifyBackListener(IdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        activity.finish();
    }
}
