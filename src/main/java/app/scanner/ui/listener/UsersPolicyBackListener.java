/*
 * Toolbar back action for UsersPolicyActivity: a tap on the left button finishes only the activity
 * this listener was built with.
 */
package app.scanner.ui.listener;

import com.lornevan.scanner.general.UsersPolicyActivity;
import com.lornevan.scanner.view.MyToolBar;

public class UsersPolicyBackListener implements MyToolBar.LeftClickListener {
    public final UsersPolicyActivity activity;

    public UsersPolicyBackListener(UsersPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        activity.finish();
    }
}
