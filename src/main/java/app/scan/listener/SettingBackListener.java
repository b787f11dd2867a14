/*
 * Closes the settings screen when the toolbar's left button is clicked, by finishing the activity
 * given to the constructor.
 */
package app.scan.listener;

import com.lornevan.scanner.activity.SettingActivity;
import com.lornevan.scanner.view.MyToolBar;

public class SettingBackListener implements MyToolBar.LeftClickListener {
    public final SettingActivity activity;

    public SettingBackListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        activity.finish();
    }
}
