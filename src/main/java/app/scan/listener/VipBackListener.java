/*
 * Toolbar back handler for the VIP screen; a left-button tap finishes VipActivity and returns to
 * the previous screen.
 */
package app.scan.listener;

import com.lornevan.scanner.activity.VipActivity;
import com.lornevan.scanner.view.MyToolBar;

public class VipBackListener implements MyToolBar.LeftClickListener {
    public final VipActivity activity;

    public VipBackListener(VipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        activity.finish();
    }
}
