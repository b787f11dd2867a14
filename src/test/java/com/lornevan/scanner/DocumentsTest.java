/*
 * Robolectric tests of the document list DocumentActivity2. They cover how each Book row is shown,
 * which screen a tap opens by the row's tag, select mode through the right nav button, and how the
 * opened screen's delete or back affects the list. The list helper seeds five rows, one per tag,
 * all sharing one image.
 */
package com.lornevan.scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.*;

import com.lornevan.scanner.activity.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The list opened on Book rows of types 0..4: title tN, des dN, resultStr rN. */
    DocumentActivity2 list() throws Exception {
        String image = TestImages.png(folder.newFile("p.png"), "Doc");
        for (int t = 0; t < 5; t++) {
            ContentValues v = new ContentValues();
            v.put("title", "t" + t); v.put("imagepath", image); v.put("des", "d" + t);
            // targert and result are fixed at 3 and 4 so that the translation row's reopen extras
            // can be checked.
            v.put("targert", 3); v.put("result", 4); v.put("resultStr", "r" + t); v.put("tag", t);
            ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase().insert("Book", null, v);
        }
        return ScreensTest.open(DocumentActivity2.class);
    }

    /**
     * Builds a new row view from the adapter with no recycled view, so it reflects the current
     * data.
     */
    static View row(DocumentActivity2 a, int i) { return a.adapter.getView(i, null, a.findViewById(R.id.listView)); }

    /**
     * Passes a null view with position and id both i, like a real click on row i.
     */
    static void tap(DocumentActivity2 a, int i) { ((ListView) a.findViewById(R.id.listView)).performItemClick(null, i, i); }

    static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }

    static boolean picture(View v, int id) {
        // Casts to BitmapDrawable, so any other drawable fails the test with ClassCastException.
        return ((BitmapDrawable) ((ImageView) v.findViewById(id)).getDrawable()).getBitmap() != null;
    }

    static int box(DocumentActivity2 a, int i) {
        CheckBox box = row(a, i).findViewById(R.id.checkbox_operate_data);
        // Returns 0 when the box is hidden, 1 when it is shown and unticked, and 2 when it is
        // shown and ticked.
        return box.getVisibility() == View.VISIBLE ? (box.isChecked() ? 2 : 1) : 0;
    }

    @Test
    public void listsEveryRowWithThumbnailTitleAndDescriptionForTypes024() throws Exception {
        DocumentActivity2 a = list();
        assertEquals(5, ((ListView) a.findViewById(R.id.listView)).getCount());
        for (int i = 0; i < 5; i++) {
            View r = row(a, i);
            assertTrue(picture(r, R.id.ivImage));
            boolean des = r.findViewById(R.id.tvDes).getVisibility() == View.VISIBLE;
            // Only even tags show a description, and outside select mode every box is hidden: row
            // 1 must read t10 and row 2 t2d20.
            assertEquals("t" + i + (i % 2 == 0 ? "d" + i : "") + 0, text(r, R.id.tvName) + (des ? text(r, R.id.tvDes) : "") + box(a, i));
        }
    }

    @Test
    public void tapOpensEachRowsScreenByTypeWithItsValues() throws Exception {
        DocumentActivity2 a = list();
        Class<?>[] screens = {RecognizerActivity.class, ScanActivity.class, TranslateActivity.class,
                IdentifyActivity.class, ShouActivity.class};
        for (int i = 0; i < 5; i++) {
            tap(a, i);
            IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
            Intent in = started.intent;
            // Class name and request code are joined, so both are checked at once against the
            // list's requestCode.
            assertEquals(screens[i].getName() + a.requestCode, in.getComponent().getClassName() + started.requestCode);
            // Every screen gets the row's title and des, and its list position i.
            assertEquals("t" + i + "d" + i + i, in.getStringExtra("title") + in.getStringExtra("des") + in.getIntExtra("position", -1));
        }
        tap(a, 2); // the translation row reopens with its languages and result
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals("1 3 4 r2", in.getIntExtra("isScan", 0) + " " + in.getIntExtra("targert", 0) + " "
                + in.getIntExtra("result", 0) + " " + in.getStringExtra("resultStr"));
    }

    @Test
    public void rightButtonTogglesSelectModeAndTapsTickRows() throws Exception {
        DocumentActivity2 a = list();
        View right = a.findViewById(R.id.navRight);
        right.performClick();
        assertEquals(View.VISIBLE, a.bottomBar.getVisibility());
        tap(a, 1);
        tap(a, 3);
        tap(a, 1);
        // Row 1 was ticked then unticked and row 3 ticked, so the count is 1, box 1 is shown empty
        // and box 3 is ticked.
        assertEquals("1 1 2", a.countView.getText() + " " + box(a, 1) + " " + box(a, 3));
        // In select mode, taps only tick rows and open nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
        right.performClick();
        assertEquals(View.GONE, a.bottomBar.getVisibility());
        // Leaving select mode hides the boxes and resets the count.
        assertEquals("0 0", a.countView.getText() + " " + box(a, 1));
        right.performClick(); // a new selection starts with nothing ticked
        tap(a, 3);
        // If row 3 were still ticked from before, this tap would untick it and the count would
        // read 0.
        assertEquals("1 1 2", a.countView.getText() + " " + box(a, 1) + " " + box(a, 3));
    }

    @Test
    public void rowDeletedByItsScreenLeavesTheList() throws Exception {
        DocumentActivity2 a = list();
        tap(a, 2);
        Intent in = shadowOf(a).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(TranslateActivity.class, in).setup().get();
        screen.findViewById(R.id.delete).performClick();
        // The screen's delete result, which carries position 2, is handed back to the list
        // directly.
        shadowOf(a).receiveResult(in, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals(4, ((ListView) a.findViewById(R.id.listView)).getCount());
        // Row t3 has moved up into index 2, so exactly the tapped row was removed.
        assertEquals("t3", text(row(a, 2), R.id.tvName));
    }

    @Test
    public void identifyShowsItsRecordAndBackClosesItAndTheList() throws Exception {
        DocumentActivity2 a = list();
        tap(a, 3);
        IdentifyActivity identify = Robolectric.buildActivity(IdentifyActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        View v = identify.getWindow().getDecorView();
        assertTrue(picture(v, R.id.showImage));
        // The identify screen shows the row's title, des and resultStr.
        assertEquals("t3d3r3", text(v, R.id.identifyTitle) + text(v, R.id.identifyDes) + text(v, R.id.identifyResult));
        identify.findViewById(R.id.navLeft).performClick();
        assertTrue(identify.isFinishing());
        // Back on the list then closes the list as well.
        a.findViewById(R.id.navLeft).performClick();
        assertTrue(a.isFinishing());
    }
}
