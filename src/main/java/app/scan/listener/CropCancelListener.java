/*
 * Click handler for the crop screen's cancel control. It reports RESULT_CANCELED to the caller and
 * closes CropActivity, so no cropped file is produced.
 */
package app.scan.listener;

import android.app.Activity;
import android.view.View;

import com.lornevan.scanner.activity.CropActivity;

public class CropCancelListener implements View.OnClickListener {
    public final CropActivity activity;

    public CropCancelListener(CropActivity activity) {
        this.activity=activity;

    }

    @Override
    public void onClick(View view) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
