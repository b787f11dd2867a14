/*
 * Shows an action sheet when the toolbar's right button is clicked, offering a cancel item and two
 * share choices. Sharing an image first saves the activity's current bitmap under the storage
 * root's preview directory, then sends a file URI in an ACTION_SEND intent; sharing a PDF hands
 * off to a static method on the activity.
 */
package app.scan.listener;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import com.lornevan.scanner.activity.ScanActivity;
import com.lornevan.scanner.view.MyToolBar;

import java.io.File;

import app.scan.main.util.ImageStore;
import core.base.storage.StorageUtil;
import actionsheet.ActionSheetSettings;
import actionsheet.ActionSheetItem;
import actionsheet.OnItemClickListener;
import actionsheet.ActionSheet;

public class ShareMenuListener implements MyToolBar.RightClickListener {

    public final ScanActivity activity;
    public ShareMenuListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightClick() {
        // The cancel item has no click listener.
        final ActionSheetItem cancelItem = new ActionSheetItem("取消", null);
        cancelItem.textColor = (Color.parseColor("#0076ff"));

        ActionSheet dialog = new ActionSheet(activity);
        ActionSheetSettings settings = ActionSheetSettings.getInstance();
        settings.r = 0;
        settings.f = 0;
        dialog.show("", true, cancelItem, new ActionSheetItem("分享图片", new OnItemClickListener() {
            @Override
            public void onItemClick(ActionSheetItem item) {
                // Saved at click time, so the shared image is whatever bitmap the activity holds
                // when the item is chosen.
                String path = ImageStore.saveInDir(StorageUtil.getRootPath() + "preview", activity.currentBitmap);
                Intent share_intent = new Intent();
                // The path returned by saveInDir is used as it is to build a file URI for the
                // receiving app.
                Uri imageUri = Uri.fromFile(new File(path));
                share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
                share_intent.setType("image/*");//设置分享内容的类型
                share_intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                activity.startActivity(share_intent);
            }
        }), new ActionSheetItem("分享pdf", new OnItemClickListener() {
            @Override
            public void onItemClick(ActionSheetItem item) {
                ScanActivity.callSharePdf(activity);
            }
        }));
    }
}
