/*
 * Toolbar left-button handler for the document list screen; a tap finishes DocumentActivity2 and
 * returns to the screen below it.
 */
package app.scan.listener;

import com.lornevan.scanner.activity.DocumentActivity2;
import com.lornevan.scanner.view.MyToolBar;

public class DocumentToolBarListener implements MyToolBar.LeftClickListener {
    public final DocumentActivity2 activity;

    public DocumentToolBarListener(DocumentActivity2 activity) {
        this.activity=activity;
    }

    @Override
    public void onLeftClick() {
        activity.finish();
    }
}
