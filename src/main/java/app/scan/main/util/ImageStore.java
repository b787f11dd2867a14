/*
 * Saves bitmaps as JPEG files at quality 100, either at a given path or under a time-based name in
 * a folder; errors are printed and not rethrown.
 */
package app.scan.main.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageStore {
    /**
     * Writes the bitmap as a JPEG file, making its folder when missing.
     */
    public static void save(Bitmap bitmap, String path) {
        File file = new File(path);
        // The parent folder is made first so the stream can open; the mkdirs result is not
        // checked.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the bitmap in dir under a name made from the time, and returns its path.
     */
    public static String saveInDir(String dir, Bitmap bitmap) {
        // The name is the current time in milliseconds plus ".jpg"; a second save in the same
        // millisecond writes to the same file.
        String path = new File(dir, System.currentTimeMillis() + ".jpg").getPath();
        save(bitmap, path);
        return path;
    }
}
