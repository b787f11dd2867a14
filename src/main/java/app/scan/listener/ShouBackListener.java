/*
 * Closes the activity given to the constructor when the toolbar's left button is clicked.
 */
package app.scan.listener;

import com.lornevan.scanner.activity.ShouActivity;
import com.lornevan.scanner.view.MyToolBar;

public class ShouBackListener implements MyToolBar.LeftClickListener {
    public final ShouActivity activity;

    public ShouBackListener(ShouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        activity.finish();
    }
}
