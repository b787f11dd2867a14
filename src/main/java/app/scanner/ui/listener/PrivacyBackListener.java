/*
 * Toolbar back action for PrivacyActivity: a tap on the left button finishes the activity this
 * listener was built with.
 */
package app.scanner.ui.listener;

import com.lornevan.scanner.general.PrivacyActivity;
import com.lornevan.scanner.view.MyToolBar;

public class PrivacyBackListener implements MyToolBar.LeftClickListener {
    public final PrivacyActivity activity;

    public PrivacyBackListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        activity.finish();
    }
}
