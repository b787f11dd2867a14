/*
 * Builds the storage root from the current external storage directory plus a fixed folder name; no
 * folder is created here.
 */
package core.base.storage;

import android.os.Environment;

public class StorageUtil {
    /**
     * The app's folder on external storage, ending in a slash.
     */
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getPath() + "/扫描/";
    }
}
