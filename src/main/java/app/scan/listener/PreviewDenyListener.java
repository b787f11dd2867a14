/*
 * Action sheet handler that shares the preview as an image through PreviewActivity.shareImageFrom.
 * The clicked item is not inspected, so any item wired to this listener does the same thing.
 */
package app.scan.listener;

import com.lornevan.scanner.activity.PreviewActivity;

import actionsheet.ActionSheetItem;
import actionsheet.OnItemClickListener;

public class PreviewDenyListener implements OnItemClickListener {
    public final PreviewActivity activity;

    public PreviewDenyListener(PreviewActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClick(ActionSheetItem item) {
        PreviewActivity.shareImageFrom(activity);
    }
}
