/*
 * Click handler that asks CropActivity to rotate its image by 90 degrees on each tap; the rotation
 * itself is done by the activity.
 */
package app.scan.listener;

import android.view.View;

import com.lornevan.scanner.activity.CropActivity;

public class CropRotateListener implements View.OnClickListener {
    public final CropActivity activity;

    public CropRotateListener(CropActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.rotate(90);
    }
}
