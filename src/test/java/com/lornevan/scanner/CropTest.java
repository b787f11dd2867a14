/*
 * Robolectric tests of the crop screen and its CropView: rotating, confirming, cutting out pixels,
 * rejecting bad corner shapes, cancelling, and dragging a corner by touch. Each test opens
 * CropActivity on a real picked image, then swaps in a small bitmap with a known value in every
 * pixel, so results can be checked pixel by pixel.
 */
package com.lornevan.scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.view.MotionEvent;

import com.lornevan.scanner.activity.CropActivity;
import com.lornevan.scanner.view.CropView;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CropTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** CropActivity on a picked picture, then given a w x h bitmap whose pixel (x, y) is y * w + x + 1. */
    private CropActivity crop(int w, int h) throws Exception {
        String image = TestImages.png(folder.newFile("page.png"), "Crop me");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class).setData(Uri.fromFile(new File(image)));
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        int[] pixels = new int[w * h];
        for (int i = 0; i < pixels.length; i++) {
            // Opaque alpha plus index + 1 makes every pixel unique; with w = 8, pixel (2, 1) holds
            // 1 * 8 + 2 + 1 = 11, and the + 1 keeps pixel (0, 0) from being plain opaque black.
            pixels[i] = 0xFF000000 | (i + 1);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        activity.cropView.setImageToCrop(bitmap);
        return activity;
    }

    private static void corners(CropView view, float... xy) {
        for (int i = 0; i < 4; i++) {
            // Corners go in clockwise from top-left, as the touch test's defaults (99, 0) for
            // corner 1 and (0, 49) for corner 3 show.
            view.corners[i] = new PointF(xy[2 * i], xy[2 * i + 1]);
        }
    }

    @Test
    public void rotateTurnsThePictureAQuarter() throws Exception {
        // default graphics gives a matrix-made bitmap no pixels: only its size can be checked
        CropActivity activity = crop(4, 3);
        activity.findViewById(R.id.crop_rotate).performClick();
        Bitmap turned = activity.cropView.bitmap;
        assertEquals(3, turned.getWidth());
        assertEquals(4, turned.getHeight());
        // Corner 2 resets to the bottom-right pixel of the turned 3 x 4 picture, (2, 3).
        assertEquals(new PointF(2, 3), activity.cropView.corners[2]);
    }

    @Test
    public void confirmWritesTheCroppedPictureAndReturnsIt() throws Exception {
        CropActivity activity = crop(8, 6);
        corners(activity.cropView, 2, 1, 5, 1, 5, 3, 2, 3);
        activity.findViewById(R.id.crop_confirm).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(activity.outputPath, shadowOf(activity).getResultIntent().getStringExtra("filePath"));
        Bitmap saved = BitmapFactory.decodeFile(activity.outputPath);
        // The corners span x 2..5 and y 1..3 inclusive, giving 4 x 3 pixels.
        assertEquals(4, saved.getWidth());
        assertEquals(3, saved.getHeight());
    }

    @Test
    public void cropCutsOutTheQuadrilateralsPixels() throws Exception {
        CropView view = crop(8, 6).cropView;
        corners(view, 2, 1, 5, 1, 5, 3, 2, 3);
        Bitmap out = view.crop();
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 4; x++) {
                // Each output pixel must equal the source pixel offset by the top-left corner (2,
                // 1): a straight copy with no resampling.
                assertEquals(view.bitmap.getPixel(x + 2, y + 1), out.getPixel(x, y));
            }
        }
    }

    @Test
    public void improperCornersToastAndStay() throws Exception {
        CropActivity activity = crop(8, 6);
        CropView view = activity.cropView;
        // A tilted but convex shape is accepted.
        corners(view, 1, 0, 7, 1, 6, 5, 0, 4);
        assertTrue(view.canRightCrop());
        // With corners 2 and 3 swapped, the edges cross.
        corners(view, 0, 0, 7, 0, 0, 5, 7, 5);
        assertFalse(view.canRightCrop());
        activity.findViewById(R.id.crop_confirm).performClick();
        // Confirming a rejected shape shows a toast and keeps the screen open.
        assertEquals("cannot crop correctly", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Three corners lie on the top edge.
        corners(view, 0, 0, 3, 0, 7, 0, 0, 5);
        assertFalse(view.canRightCrop());
        // Two corners coincide.
        corners(view, 0, 0, 0, 0, 7, 5, 0, 5);
        assertFalse(view.canRightCrop());
    }

    @Test
    public void cancelReturnsNoFile() throws Exception {
        CropActivity activity = crop(8, 6);
        activity.findViewById(R.id.crop_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
        // Cancelling must not leave an output file behind.
        assertFalse(new File(activity.outputPath).exists());
    }

    @Test
    public void touchDragsTheNearestCorner() throws Exception {
        CropView view = crop(100, 50).cropView;
        // The 200 x 200 view shows the 100 x 50 picture at scale 2. The press (190, 90) halves to
        // (95, 45), nearest corner 2 at its default (99, 49), and the release (100, 60) halves to
        // (50, 30).
        view.measure(200, 200);
        view.layout(0, 0, 200, 200);
        long t = 0;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 190, 90, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 60, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 60, 0));
        assertEquals(new PointF(50, 30), view.corners[2]);
        // The corners that were not touched keep their full-picture defaults.
        assertEquals(new PointF(99, 0), view.corners[1]);
        assertEquals(new PointF(0, 49), view.corners[3]);
    }
}
