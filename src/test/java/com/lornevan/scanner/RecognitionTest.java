/*
 * Drives the three text-reading screens on a generated two-line PNG and checks their result text,
 * loading dialog, VIP gate and the Book row each one writes. Every test builds its screen through
 * start, which passes the image under "filePath" and a mode under "isScan". Recognition finishes
 * on another thread, so each test polls with ScreensTest.waitFor. Success is judged by read, which
 * needs both drawn lines in the text. savedRow reads back the des column for a tag, and is only
 * called after the controller has been destroyed.
 */
package com.lornevan.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.TextView;

import app.base.utils.AppUtils;
import app.util.VipUtils;

import com.lornevan.scanner.activity.*;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RecognitionTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * newFile throws if the same name is created twice in one test, so each test calls page at
     * most once.
     */
    private String page() throws Exception {
        return TestImages.png(folder.newFile("page.png"), "HELLO WORLD", "SCANNER TEST");
    }

    /**
     * setup runs the whole create-to-resume sequence, so the returned screen is already visible
     * and, as the tests assert, its loading dialog is already up.
     */
    private static <T extends Activity> ActivityController<T> start(Class<T> type, String path, int isScan) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("filePath", path);
        return Robolectric.buildActivity(type, intent.putExtra("isScan", isScan)).setup();
    }


    /**
     * Containment rather than equality, so line breaks or spacing that recognition adds around the
     * two lines still count as a match.
     */
    private static boolean read(TextView view) {
        String text = view.getText().toString();
        return text.contains("HELLO WORLD") && text.contains("SCANNER TEST");
    }

    /**
     * The count check fails on a missing or duplicated row before any text is read;
     * try-with-resources closes the cursor even when that assertion throws.
     */
    private static String savedRow(Activity activity, int tag) {
        try (Cursor c = ((MyApplication) activity.getApplication()).getDatabase()
                .rawQuery("select des from Book where tag=?", new String[]{"" + tag})) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void appStartGetsTheAccessToken() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Fails after about 20 s if the application never sets tokenReady.
        ScreensTest.waitFor(() -> app.tokenReady);
    }

    @Test
    public void generalRecognitionFillsTextCountsAndSaves() throws Exception {
        ActivityController<RecognizerActivity> controller = start(RecognizerActivity.class, page(), 0);
        RecognizerActivity activity = controller.get();
        // Checked before waitFor has idled the main looper, so the dialog must be shown during
        // setup itself, not by posted work.
        assertTrue(activity.loadingDialog.isShowing());
        assertEquals(-1, AppUtils.getOcrCount(activity));
        ScreensTest.waitFor(() -> read(activity.resultText));
        assertFalse(activity.loadingDialog.isShowing());
        // The row is queried only after destroy, so the test covers saving somewhere along pause,
        // stop and destroy; tag 0 is what the general screen is expected to store.
        controller.pause().stop().destroy();
        assertTrue(savedRow(activity, 0).contains("SCANNER TEST"));
    }

    @Test
    public void accurateButtonAsksForVipOrRecognizes() throws Exception {
        RecognizerActivity activity = start(RecognizerActivity.class, page(), 0).get();
        ScreensTest.waitFor(() -> read(activity.resultText));
        // With no VIP data stored, the accurate button opens the upgrade dialog instead of
        // recognizing.
        activity.findViewById(R.id.accurate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("使用该功能需要升级为高级账户", ((TextView) dialog.findViewById(R.id.vip_message)).getText().toString());
        dialog.findViewById(R.id.vip_upgrade).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
        activity.findViewById(R.id.accurate).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.vip_cancel).performClick();
        assertFalse(second.isShowing());
        // The VipActivity intent was already taken off the queue above, so null here shows that
        // cancel started nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // A start date of today with 365 days makes the same button take the recognition path;
        // commit writes synchronously, so the next click already sees it.
        activity.getSharedPreferences("vip", Context.MODE_PRIVATE).edit()
                .putString("vipStart", VipUtils.getCurrentDate()).putInt("vipState", 365).commit();
        // Clearing first makes sure the later read match comes from the accurate run and not from
        // the result left by setup.
        activity.resultText.setText("");
        activity.findViewById(R.id.accurate).performClick();
        assertTrue(activity.loadingDialog.isShowing());
        ScreensTest.waitFor(() -> read(activity.resultText));
        assertFalse(activity.loadingDialog.isShowing());
    }

    @Test
    public void handwritingFillsTextAndSaves() throws Exception {
        ActivityController<ShouActivity> controller = start(ShouActivity.class, page(), 0);
        ShouActivity activity = controller.get();
        ScreensTest.waitFor(() -> read(activity.recognizedText));
        assertFalse(activity.loadingDialog.isShowing());
        controller.pause().stop().destroy();
        // Handwriting rows are expected under tag 4.
        assertTrue(savedRow(activity, 4).contains("HELLO WORLD"));
    }

    @Test
    public void scanToTranslateRecognizesAndSendsText() throws Exception {
        // Port 0 lets the system choose a free port, which goes into translate.endpoint; finally
        // clears the property so later tests don't reach a stopped server.
        HttpServer server = translate.TranslateServer.start(0);
        System.setProperty("translate.endpoint", "http://127.0.0.1:" + server.getAddress().getPort() + "/translate");
        try {
            // isScan 2 is the mode the launcher sends for the translate button, where the picture
            // is read before translating; both language controls are expected to be disabled while
            // that runs.
            TranslateActivity activity = start(TranslateActivity.class, page(), 2).get();
            assertEquals(-1, AppUtils.getOcrCount(activity));
            assertFalse(activity.targetSpinner.isEnabled());
            assertFalse(activity.findViewById(R.id.changelanguage).isEnabled());
            ScreensTest.waitFor(() -> read(activity.sourceEdit));
            ScreensTest.waitFor(() -> read(activity.resultEdit));
        } finally {
            server.stop(0);
            System.clearProperty("translate.endpoint");
        }
    }

    @Test
    public void unreadableImageClosesLoadingAndScreensStayUsable() throws Exception {
        // Four bytes that are not a valid PNG; each screen must close its dialog, leave its text
        // empty and stay open.
        File bad = folder.newFile("bad.png");
        Files.write(bad.toPath(), new byte[]{1, 2, 3, 4});
        RecognizerActivity recognizer = start(RecognizerActivity.class, bad.getPath(), 0).get();
        ShouActivity shou = start(ShouActivity.class, bad.getPath(), 0).get();
        TranslateActivity translate = start(TranslateActivity.class, bad.getPath(), 2).get();
        ScreensTest.waitFor(() -> !recognizer.loadingDialog.isShowing() && !shou.loadingDialog.isShowing()
                && !translate.loadingDialog.isShowing());
        assertEquals("", recognizer.resultText.getText().toString());
        assertEquals("", shou.recognizedText.getText().toString());
        assertEquals("", translate.sourceEdit.getText().toString());
        // After the failure the accurate button still reacts by opening a dialog.
        recognizer.findViewById(R.id.accurate).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(recognizer.isFinishing() || shou.isFinishing() || translate.isFinishing());
    }
}
