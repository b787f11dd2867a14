/*
 * Whole-bitmap colour filters: each reads all pixels into an ARGB int array, rewrites the array
 * and copies it into a fresh ARGB_8888 bitmap of the same size, leaving the source bitmap
 * unchanged. A single shared instance is reached through Holder.
 */
package scan.app.core.image;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Pixel filters of the scan screen; each returns a new bitmap.
 */
public class FilterProcessor {

    /**
     * INSTANCE is created the first time Holder itself is initialised, not when FilterProcessor
     * loads.
     */
    public static class Holder {
        public static final FilterProcessor INSTANCE = new FilterProcessor();
    }

    /**
     * Adds amount to the red, green and blue of every pixel, clamped to 0..255.
     */
    public Bitmap adjustBrightness(Bitmap source, int amount) {
        int[] pixels = pixelsOf(source);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Alpha is kept. Example: red 250 with amount 10 clamps to 255, and a negative amount
            // darkens, clamping at 0.
            pixels[i] = Color.argb(Color.alpha(p), clamp(Color.red(p) + amount),
                    clamp(Color.green(p) + amount), clamp(Color.blue(p) + amount));
        }
        return bitmapOf(source, pixels);
    }

    /**
     * Turns every pixel black or white by its luminance.
     */
    public Bitmap binarize(Bitmap source) {
        int[] pixels = pixelsOf(source);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // The weights sum to 1000, so the result stays in 0..255; pure red gives 255 * 299 /
            // 1000 = 76, below 128, so it turns black.
            int luminance = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
            // Source alpha is dropped: every result pixel is opaque black or white.
            pixels[i] = luminance < 128 ? Color.BLACK : Color.WHITE;
        }
        return bitmapOf(source, pixels);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }

    private static int[] pixelsOf(Bitmap source) {
        // The row stride equals the width, so row y starts at index y * width.
        int[] pixels = new int[source.getWidth() * source.getHeight()];
        source.getPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());
        return pixels;
    }

    private static Bitmap bitmapOf(Bitmap source, int[] pixels) {
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());
        return out;
    }
}
