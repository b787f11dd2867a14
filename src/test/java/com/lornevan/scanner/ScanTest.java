/*
 * Tests ScanActivity's filters, save-on-leave and sharing, and PreviewActivity's sharing. The
 * helpers chain: sheetItem clicks an entry in the toolbar's sheet, sent unwraps a chooser to the
 * send intent, stream turns its EXTRA_STREAM uri into a file, and assertPdf checks that file's PDF
 * structure byte by byte. Filtered bitmaps appear asynchronously, so the filter test waits with
 * ScreensTest.waitFor. Displayed images are compared by identity through shown.
 */
package com.lornevan.scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.*;
import android.widget.*;

import com.lornevan.scanner.activity.*;
import com.lornevan.scanner.view.MyToolBar;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * newFile with no name picks a unique name, so one test may call png more than once.
     */
    String png() throws Exception {
        return TestImages.png(folder.newFile(), "x");
    }


    /**
     * Throws ClassCastException if the view holds anything other than a BitmapDrawable.
     */
    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Clicks item i of the sheet the toolbar's right button opens. */
    static Dialog sheetItem(Activity activity, int i) {
        // Screens show either rightButton or rightIconAlt, so whichever is visible is clicked. The
        // sheet's first content child is taken as the list of entries, so i is an entry's position
        // in that layout.
        MyToolBar bar = activity.findViewById(R.id.toolBar);
        (bar.rightButton.getVisibility() == View.VISIBLE ? bar.rightButton : bar.rightIconAlt).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((ViewGroup) ((ViewGroup) sheet.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(i).performClick();
        return sheet;
    }

    static Intent sent(Activity activity) {
        Intent i = shadowOf(activity).getNextStartedActivity();
        // A chooser carries the real send intent in EXTRA_INTENT; a direct intent is returned
        // unchanged.
        return i.getAction().equals(Intent.ACTION_CHOOSER) ? i.getParcelableExtra(Intent.EXTRA_INTENT) : i;
    }

    static File stream(Intent send) {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }

    /** A one-page PDF holding a JPEG image, whose xref points at each object. */
    static void assertPdf(File file) throws Exception {
        // ISO-8859-1 maps each byte to exactly one char, so string offsets equal byte offsets,
        // which the xref checks below depend on.
        String pdf = new String(Files.readAllBytes(file.toPath()), "ISO-8859-1");
        file.delete();
        assertTrue(pdf.startsWith("%PDF-"));
        // "[^s]" keeps "/Type/Pages" from matching, so exactly two pieces means exactly one page
        // object.
        assertTrue(pdf.contains("/Count 1") && pdf.split("/Type/Page[^s]").length == 2);
        // FF D8 right after "stream\n" is the JPEG start marker, so the image stream holds raw
        // JPEG data.
        assertTrue(pdf.contains("/Subtype/Image") && pdf.contains("stream\n\u00ff\u00d8"));
        Matcher start = Pattern.compile("startxref\n(\\d+)").matcher(pdf);
        // The startxref number must be the byte offset where "xref\n0 6\n" begins, a table
        // covering object 0 plus objects 1 to 5.
        assertTrue(start.find() && pdf.startsWith("xref\n0 6\n", Integer.parseInt(start.group(1))));
        // In-use entries are 10-digit offsets; the nth match must point exactly at "n 0 obj", so
        // objects 1 to 5 are listed in order with exact offsets.
        Matcher entry = Pattern.compile("(\\d{10}) 00000 n \n").matcher(pdf);
        for (int n = 1; n <= 5; n++) {
            assertTrue(entry.find() && pdf.startsWith(n + " 0 obj", Integer.parseInt(entry.group(1))));
        }
    }

    @Test
    public void filtersShowTheirPictureMarkTheirButtonAndAreReused() throws Exception {
        ScanActivity scan = ScreensTest.open(ScanActivity.class, "filePath", png());
        Bitmap original = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        original.setPixels(new int[] {Color.rgb(20, 40, 200), Color.rgb(150, 160, 170)}, 0, 2, 0, 0, 2, 1);
        // A 2×1 bitmap with known colours replaces the loaded picture, so each filter's output can
        // be checked pixel by pixel.
        scan.originalBitmap = original;
        int[] ids = {R.id.light, R.id.blackwhite, R.id.gray, R.id.old, R.id.orginal};
        Bitmap[] made = new Bitmap[5];
        for (int i = 0; i < 5; i++) {
            scan.findViewById(ids[i]).performClick();
            // Waits until loading has closed and the view shows exactly the bitmap held in
            // currentBitmap.
            ScreensTest.waitFor(() -> !scan.loadingDialog.isShowing() && shown(scan.scanImageView) == scan.currentBitmap);
            made[i] = scan.currentBitmap;
            assertEquals(2, made[i].getWidth());
            // Only the button just clicked may carry the selected border.
            for (int b = 0; b < 5; b++) {
                assertEquals(b == i ? R.drawable.scan_border_select : R.drawable.scan_border_normal,
                        shadowOf(scan.findViewById(ids[b]).getBackground()).getCreatedFromResId());
            }
        }
        // Light adds 70 to every channel and clamps: 20,40,200 becomes 90,110,255 and 150,160,170
        // becomes 220,230,240. Black-and-white turns the dark pixel black and the light one white.
        assertTrue(made[0].getPixel(0, 0) == Color.rgb(90, 110, 255) && made[0].getPixel(1, 0) == Color.rgb(220, 230, 240));
        assertTrue(made[1].getPixel(0, 0) == Color.BLACK && made[1].getPixel(1, 0) == Color.WHITE);
        // The original button shows the very bitmap that was set, not a copy.
        assertSame(original, made[4]);
        // Second clicks need no wait: each filter must show the same bitmap object it made before,
        // so results are reused rather than recomputed.
        for (int i = 0; i < 4; i++) {
            scan.findViewById(ids[i]).performClick();
            assertSame(made[i], shown(scan.scanImageView));
        }
    }

    @Test
    public void leavingSavesANewRowOrUpdatesTheEditedPicture() throws Exception {
        String image = png();
        var c = Robolectric.buildActivity(ScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScanActivity.class).putExtra("filePath", image)).setup();
        c.get().findViewById(R.id.blackwhite).performClick();
        // Waits for the black-and-white bitmap so it exists before the screen is destroyed and
        // saves.
        ScreensTest.waitFor(() -> c.get().blackWhiteBitmap != null);
        c.pause().stop().destroy();
        var db = ((MyApplication) c.get().getApplication()).getDatabase();
        var row = db.rawQuery("select imagepath, des, targert, tag from Book", null);
        // des keeps the source image path, targert stores 2 after choosing black-and-white, and
        // scan rows carry tag 1; imagepath points at a separately saved file.
        assertTrue(row.getCount() == 1 && row.moveToFirst() && image.equals(row.getString(1)));
        assertTrue(row.getInt(2) == 2 && row.getInt(3) == 1);
        File saved = new File(row.getString(0));

        DocumentActivity2 docs = ScreensTest.open(DocumentActivity2.class);
        ((ListView) docs.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        var edit = Robolectric.buildActivity(ScanActivity.class, shadowOf(docs).getNextStartedActivity()).setup();
        // Reopening the saved row from the documents list restores filter mode 2 from the stored
        // targert.
        assertEquals(2, edit.get().filterMode);
        // The saved file is deleted before leaving. Afterwards it exists again, and there is still
        // one row with the same path, so leaving an edit rewrites that picture in place instead of
        // adding a row.
        assertTrue(saved.delete());
        edit.pause().stop().destroy();
        assertTrue(saved.exists());
        row = db.rawQuery("select imagepath from Book", null);
        assertTrue(row.getCount() == 1 && row.moveToFirst() && row.getString(0).equals(saved.getPath()));
    }

    @Test
    public void scanSharesImageAndPdfCancelsAndCloses() throws Exception {
        ScanActivity scan = ScreensTest.open(ScanActivity.class, "filePath", png());
        // Entry 0 closes the sheet and shares a JPEG image (0xD8 is the marker's second byte),
        // entry 1 shares a PDF, entry 2 closes the sheet and starts nothing.
        assertFalse(sheetItem(scan, 0).isShowing());
        Intent send = sent(scan);
        assertEquals("image/*", send.getType());
        assertEquals((byte) 0xd8, Files.readAllBytes(stream(send).toPath())[1]);
        sheetItem(scan, 1);
        assertPdf(stream(sent(scan)));
        assertFalse(sheetItem(scan, 2).isShowing());
        assertNull(shadowOf(scan).getNextStartedActivity());
        ((MyToolBar) scan.findViewById(R.id.toolBar)).leftIcon.performClick();
        assertTrue(scan.isFinishing());
    }

    @Test
    public void previewShowsSharesAndCloses() throws Exception {
        String image = png();
        PreviewActivity preview = ScreensTest.open(PreviewActivity.class, "filePath", image);
        assertSame(preview.bitmap, shown(preview.findViewById(R.id.showImage)));
        sheetItem(preview, 0);
        Intent send = sent(preview);
        assertEquals("image/*", send.getType());
        // Preview shares the opened file itself, where the scan screen shares a newly written
        // JPEG.
        assertEquals(new File(image), stream(send));
        sheetItem(preview, 1);
        assertPdf(stream(sent(preview)));
        ((MyToolBar) preview.findViewById(R.id.toolBar)).leftIcon.performClick();
        assertTrue(preview.isFinishing());
    }
}
