/*
 * Click handler that confirms a crop. If the crop view reports a usable selection, it crops, saves
 * the bitmap to the activity's outputPath and returns that path under the filePath extra.
 */
package app.scan.listener;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import app.scan.main.util.ImageStore;

import com.lornevan.scanner.activity.CropActivity;

public class CropConfirmListener implements View.OnClickListener {
    public final CropActivity activity;

    public CropConfirmListener(CropActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        // When canRightCrop is false, the activity stays open and only a toast is shown, so the
        // user can adjust the selection and tap again.
        if (activity.cropView.canRightCrop()) {
            Bitmap out = activity.cropView.crop();
            if (out != null) {
                ImageStore.save(out, activity.outputPath);
                Intent intent = new Intent();
                intent.putExtra("filePath", activity.outputPath);
                activity.setResult(Activity.RESULT_OK, intent);
            } else {
                activity.setResult(Activity.RESULT_CANCELED);
            }
            activity.finish();
        } else {
            Toast.makeText(activity, "cannot crop correctly",Toast.LENGTH_SHORT).show();
        }
    }
}
