/*
 * Only names a new .jpg path under the storage root; nothing is written to disk, and two calls
 * with one prefix in the same millisecond get the same path.
 */
package scan.app.core.image;

import java.io.File;

import core.base.storage.StorageUtil;

public class ImageFiles {
    /**
     * A new picture file in the app's folder, named after the given prefix and the time.
     */
    public static File createFile(String prefix) {
        return new File(StorageUtil.getRootPath() + prefix + System.currentTimeMillis() + ".jpg");
    }
}
