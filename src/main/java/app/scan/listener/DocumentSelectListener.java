/*
 * Toolbar right-button handler that toggles the document list between browse and select mode. Each
 * toggle flips selectMode and the adapter's showCheckBox together and clears every item's checked
 * flag. It then resets the count to 0 and shows or hides the bottom bar to match the new mode.
 */
package app.scan.listener;

import android.view.View;

import textutil.TextBuilderHelper;

import app.scan.main.model.DocumentItem;

import com.lornevan.scanner.activity.DocumentActivity2;
import com.lornevan.scanner.view.MyToolBar;

public class DocumentSelectListener implements MyToolBar.RightClickListener {
    public final  DocumentActivity2 activity;
    public final MyToolBar toolBar;

    public DocumentSelectListener(DocumentActivity2 activity,MyToolBar toolBar) {
        this.activity=activity;
        this.toolBar=toolBar;
    }

    @Override
    public void onRightClick() {
        activity.selectMode = !activity.selectMode;
        activity.adapter.showCheckBox=!activity.adapter.showCheckBox;
        // The reset runs on entering and on leaving select mode, so a new selection always starts
        // at zero and no old checks carry over.
        activity.selectedCount =0;
        for (DocumentItem item : activity.items) {
            item.checked = false;
        }
        activity.countView.setText(TextBuilderHelper.wrap("").append(activity.selectedCount).toString());
        activity.adapter.notifyDataSetChanged();
        if(activity.selectMode){

            toolBar.rightButton.setText("");
            activity.bottomBar.setVisibility(View.VISIBLE);
        }else{
            toolBar.rightButton.setText("");
            activity.bottomBar.setVisibility(View.GONE);
        }
    }
}
