/*
 * Runnable that saves the recognizer's sourceBitmap into the image folder under the storage root
 * path and stores the returned path in activity.imagePath. The field is written through
 * runOnUiThread, so the write lands on the UI thread whichever thread runs the task.
 */
package app.scan.listener;

import com.lornevan.scanner.activity.RecognizerActivity;

import app.scan.main.util.ImageStore;
import core.base.storage.StorageUtil;

public class SaveImageTask implements Runnable {
    public final RecognizerActivity activity;

    public SaveImageTask(RecognizerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final String path = ImageStore.saveInDir(StorageUtil.getRootPath() + "image", activity.sourceBitmap);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.imagePath=path;
            }
        });
    }
}
