/*
 * Holds the helpers every test class uses and two screen-level checks. open builds a screen from
 * name and value pairs and asserts it did not finish during setup. waitFor lets background threads
 * run and main-looper work drain until a condition holds. The tests follow each launcher button
 * through picking and cropping to its screen, and open every screen with the extras its callers
 * send.
 */
package com.lornevan.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.lornevan.scanner.activity.*;
import com.lornevan.scanner.general.PrivacyActivity;
import com.lornevan.scanner.general.UsersPolicyActivity;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Extras come as name, value pairs. Integer values become int extras and all others are cast
     * to String, so another value type throws ClassCastException and an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
    public static <T extends Activity> T open(Class<T> type, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                // Unboxing selects putExtra(String, int); a boxed Integer would resolve to the
                // Serializable overload.
                intent.putExtra((String) extras[i], (int) (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        assertFalse(activity.isFinishing());
        return activity;
    }

    /**
     * Idles the main looper until done holds, for at most 20 s, while other threads work.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 400 rounds of 50 ms give the 20 s limit. Sleeping lets worker threads progress, and idle
        // runs whatever they posted to the main thread.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a condition first met on the last idle still
        // passes.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void launcherPicksCropsAndOpensEachScreen() throws Exception {
        String image = TestImages.png(folder.newFile("page.png"), "Scan me");
        MainActivity launcher = open(MainActivity.class);
        ShadowActivity shadow = shadowOf(launcher);
        int[] buttons = {R.id.btnScan, R.id.btnRecognize, R.id.btnShou, R.id.btnTranslate, R.id.btnPreview};
        Class<?>[] screens = {ScanActivity.class, RecognizerActivity.class, ShouActivity.class, TranslateActivity.class, PreviewActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            launcher.findViewById(buttons[i]).performClick();
            // Every button first starts a content picker. Its result is fed back as a file uri,
            // which must lead to CropActivity; the crop result is fed back in turn to reach the
            // final screen.
            Intent pick = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(image))));
            Intent crop = shadow.getNextStartedActivity();
            assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
            CropActivity cropActivity = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
            cropActivity.findViewById(R.id.crop_confirm).performClick();
            shadow.receiveResult(crop, shadowOf(cropActivity).getResultCode(), shadowOf(cropActivity).getResultIntent());
            Intent screen = shadow.getNextStartedActivity();
            assertEquals(screens[i].getName(), screen.getComponent().getClassName());
            assertEquals(cropActivity.outputPath, screen.getStringExtra("filePath"));
            // Only the translate button, index 3, sends isScan 2; the others send 0.
            assertEquals(i == 3 ? 2 : 0, screen.getIntExtra("isScan", 0));
        }
        // Documents and settings open directly, with no picking step.
        launcher.findViewById(R.id.btnDocuments).performClick();
        assertEquals(DocumentActivity2.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        launcher.findViewById(R.id.btnSettings).performClick();
        assertEquals(SettingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyScreenOpensOnItsCallersExtras() throws Exception {
        String image = TestImages.png(folder.newFile("page.png"), "Scan me");
        open(ScanActivity.class, "filePath", image);
        // Edit 1 with imagepath, des, title and targert matches what the documents list sends when
        // reopening a saved row.
        open(ScanActivity.class, "Edit", 1, "imagepath", image, "des", image, "title", "1", "targert", 2);
        open(RecognizerActivity.class, "Edit", 1, "imagepath", image, "des", "text", "title", "1");
        open(ShouActivity.class, "Edit", 1, "imagepath", image, "des", "text", "title", "1");
        open(TranslateActivity.class, "isScan", 0, "text", "text", "imagepath", image);
        open(TranslateActivity.class, "isScan", 1, "imagepath", image, "title", "1", "des", "a", "resultStr", "b");
        open(PreviewActivity.class, "filePath", image);
        open(DocumentActivity2.class);
        open(IdentifyActivity.class, "imagepath", image, "title", "1", "des", "d", "resultStr", "r", "Edit", 1);
        open(SettingActivity.class);
        open(VipActivity.class);
        open(PrivacyActivity.class);
        open(UsersPolicyActivity.class);
        open(TestActivity.class);
    }
}
