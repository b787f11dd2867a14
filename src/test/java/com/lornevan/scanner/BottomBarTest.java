/*
 * Robolectric tests of the bottom bar shared by the editor screens: copy, share, compare, delete,
 * translate and back. Most tests reopen each editor on a newly inserted Book row through edit,
 * click one bar button, then check the clipboard, started intents, view visibility, the activity
 * result or the database. Files that sharing writes into the app's storage folder are collected in
 * shared and deleted after each test, since they lie outside the temporary folder.
 */
package com.lornevan.scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import com.lornevan.scanner.activity.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BottomBarTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    List<File> shared = new ArrayList<>();
    String image;
    /**
     * Only the first two editors are covered by the compare and translate tests, through
     * subList(0, 2).
     */
    static final List<Class<? extends Activity>> EDITORS = List.of(RecognizerActivity.class, ShouActivity.class, TranslateActivity.class);

    /** The editor reopened on its Book row "b": text "hello", translation "bonjour", position 3. */
    Activity edit(Class<? extends Activity> type) throws Exception {
        image = TestImages.png(folder.newFile(), "Text");
        ContentValues v = new ContentValues();
        v.put("title", "b");
        app().getDatabase().insert("Book", null, v);
        return ScreensTest.open(type, "Edit", 1, "isScan", 1, "imagepath", image, "title", "b",
                "des", "hello", "resultStr", "bonjour", "position", 3);
    }

    /**
     * Casts the Robolectric application to reach its getDatabase.
     */
    static MyApplication app() { return (MyApplication) RuntimeEnvironment.getApplication(); }

    @After
    public void cleanUp() { shared.forEach(File::delete); }

    @Test
    public void copyPutsTheTextOnTheClipboardAndSaysSo() throws Exception {
        for (Class<? extends Activity> type : EDITORS) {
            edit(type).findViewById(R.id.copy).performClick();
            ClipboardManager cm = app().getSystemService(ClipboardManager.class);
            // The copied value is des, the recognised text, even in TranslateActivity.
            assertEquals("hello", cm.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("已经复制到剪贴版", ShadowToast.getTextOfLatestToast());
            // Clearing the clipboard and the toast record stops the next editor's checks from
            // passing on this editor's leftovers.
            cm.setText("");
            ShadowToast.reset();
        }
    }

    @Test
    public void sharePopupItemsSendTextFilesTheImageOrCancel() throws Exception {
        // Clicked in this order, so newest first the started intents belong to the third, second
        // and first items; the fourth is cancel.
        int[] items = {R.id.share_weixin_btn, R.id.share_to_weibo, R.id.share_to_qq_zone_btn, R.id.share_pop_cancle_btn};
        for (Class<? extends Activity> type : EDITORS) {
            Activity a = edit(type);
            for (int item : items) {
                // The popup is reopened for every item, because each item click dismisses it.
                a.findViewById(R.id.share).performClick();
                PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
                assertTrue(popup.isShowing());
                popup.getContentView().findViewById(item).performClick();
                assertFalse(popup.isShowing());
            }
            // newest first: the image, the text under a number, the text in a dated file; cancel sent nothing
            Intent send = shadowOf(a).getNextStartedActivity();
            assertEquals("image/*", send.getType());
            assertEquals(Uri.fromFile(new File(image)), send.getParcelableExtra(Intent.EXTRA_STREAM));
            for (String name : new String[]{"\\d+", ".*data\\.txt"}) {
                // Text shares are wrapped: the started intent carries the real send intent in
                // EXTRA_INTENT, and that intent holds the file Uri.
                Uri uri = shadowOf(a).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
                File file = new File(uri.getPath());
                shared.add(file);
                // The shared text files land directly in the app's folder on external storage,
                // which is /sdcard under Robolectric.
                assertEquals("/sdcard/扫描", file.getParent());
                assertTrue(file.getName(), file.getName().matches(name));
                // TranslateActivity shares the translation from resultStr; the other editors share
                // the text from des.
                assertEquals(type == TranslateActivity.class ? "bonjour" : "hello", Files.readString(file.toPath()));
            }
            // Nothing further was started, so cancel sent nothing.
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void compareShowsAndHidesTheImage() throws Exception {
        for (Class<? extends Activity> type : EDITORS.subList(0, 2)) {
            Activity a = edit(type);
            // Two clicks in a row: after the first, the image and its scroll view must be visible;
            // after the second, both must be gone.
            for (int shown : new int[]{View.VISIBLE, View.GONE}) {
                a.findViewById(R.id.duibi).performClick();
                assertEquals(shown, a.findViewById(R.id.showImage).getVisibility());
                assertEquals(shown, a.findViewById(R.id.scroll).getVisibility());
            }
        }
    }

    @Test
    public void deleteRemovesTheRowAndReturnsThePosition() throws Exception {
        for (Class<? extends Activity> type : EDITORS) {
            Activity a = edit(type);
            a.findViewById(R.id.delete).performClick();
            assertEquals(0, DatabaseUtils.queryNumEntries(app().getDatabase(), "Book", "title=?", new String[]{"b"}));
            assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
            // Position 3 from edit comes back so the opening list can drop that row, which
            // DocumentsTest relies on.
            assertEquals(3, shadowOf(a).getResultIntent().getIntExtra("position", -1));
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void deleteOnAFreshResultClosesWithoutSavingIt() throws Exception {
        String page = TestImages.png(folder.newFile(), "Text");
        for (Class<? extends Activity> type : EDITORS) {
            // Opened with a file path and isScan 2 instead of the Edit extras, and with no Book
            // row inserted first.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, new Intent(app(), type)
                    .putExtra("filePath", page).putExtra("isScan", 2)).setup();
            c.get().findViewById(R.id.delete).performClick();
            assertTrue(c.get().isFinishing());
            // Taking each screen through pause, stop and destroy means a row written while it
            // closes would still show in the count below.
            c.pause().stop().destroy();
        }
        // Zero rows in total: deleting a fresh result saved nothing.
        assertEquals(0, DatabaseUtils.queryNumEntries(app().getDatabase(), "Book"));
    }

    @Test
    public void sharingAnImageNotYetSavedSavesItFirst() throws Exception {
        RecognizerActivity a = (RecognizerActivity) edit(RecognizerActivity.class);
        // With imagePath null, the image share has to write the picture first; the checks below
        // expect a non-empty file whose path is now in imagePath.
        a.imagePath = null;
        a.findViewById(R.id.share).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.share_to_qq_zone_btn).performClick();
        // The image share is started directly, not wrapped, so its stream is read from the
        // top-level intent.
        File image = new File(shadowOf(a).getNextStartedActivity().<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getPath());
        shared.add(image);
        assertTrue(image.length() > 0);
        assertEquals(a.imagePath, image.getPath());
    }

    @Test
    public void translateOpensTranslateActivityWithTheText() throws Exception {
        for (Class<? extends Activity> type : EDITORS.subList(0, 2)) {
            Activity a = edit(type);
            a.findViewById(R.id.translate).performClick();
            Intent in = shadowOf(a).getNextStartedActivity();
            assertEquals(TranslateActivity.class.getName(), in.getComponent().getClassName());
            // Joined into one string, so one assert checks both isScan 0 and the text hello.
            assertEquals("0hello", in.getIntExtra("isScan", -1) + in.getStringExtra("text"));
        }
    }

    @Test
    public void backButtonClosesEachEditor() throws Exception {
        for (Class<? extends Activity> type : EDITORS) {
            Activity a = edit(type);
            // navLeft acts as back: clicking it must finish the editor.
            a.findViewById(R.id.navLeft).performClick();
            assertTrue(a.isFinishing());
        }
    }
}
