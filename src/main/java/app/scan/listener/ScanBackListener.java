/*
 * Toolbar back handler for the scan screen; a left-button tap finishes ScanActivity and returns to
 * the previous screen.
 */
package app.scan.listener;

import com.lornevan.scanner.activity.ScanActivity;
import com.lornevan.scanner.view.MyToolBar;

public class ScanBackListener implements MyToolBar.LeftClickListener{
    public final ScanActivity activity;

    public ScanBackListener(ScanActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onLeftClick() {
        activity.finish();
    }
}
