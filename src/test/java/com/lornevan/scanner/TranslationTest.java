/*
 * Tests TranslateActivity against a local TranslateServer. A server is started before each test
 * and stopped after, and its URL is published through the translate.endpoint system property.
 * Expected results here are the source text followed by a newline. waitForResult polls through
 * ScreensTest.waitFor until the result view equals that text exactly. Saved rows are read back
 * from the Book table after the controller is destroyed.
 */
package com.lornevan.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListView;

import com.lornevan.scanner.activity.DocumentActivity2;
import com.lornevan.scanner.activity.MyApplication;
import com.lornevan.scanner.activity.TranslateActivity;
import com.sun.net.httpserver.HttpServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TranslationTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = serve();
    }

    @After
    public void stopServer() {
        // Clearing the property keeps later test classes from inheriting an endpoint that no
        // longer answers.
        server.stop(0);
        System.clearProperty("translate.endpoint");
    }

    /**
     * Static and returning the server, so the failure test can start a fresh one midway and
     * reassign the field that stopServer later stops.
     */
    static HttpServer serve() throws Exception {
        HttpServer s = translate.TranslateServer.start(0);
        System.setProperty("translate.endpoint", "http://127.0.0.1:" + s.getAddress().getPort() + "/translate");
        return s;
    }


    static void waitForResult(TranslateActivity a, String text) throws Exception {
        ScreensTest.waitFor(() -> a.resultEdit.getText().toString().equals(text));
    }

    @Test
    public void textFromRecognizerIsTranslated() throws Exception {
        // isScan 0 with a text extra translates directly with no recognition: "Hello\nworld" is
        // expected back as "Hello\nworld\n".
        TranslateActivity a = ScreensTest.open(TranslateActivity.class, "isScan", 0, "text", "Hello\nworld", "imagepath", "x.png");
        waitForResult(a, "Hello\nworld\n");
        assertFalse(a.loadingDialog.isShowing());
    }

    @Test
    public void eitherSpinnerOrSwapTranslatesAgainWithTheNewPair() throws Exception {
        TranslateActivity a = ScreensTest.open(TranslateActivity.class, "isScan", 0, "text", "one");
        waitForResult(a, "one\n");
        a.sourceEdit.setText("two");
        // Each spinner change triggers a new request using the edited source, and the chosen
        // position is stored as targetLanguage (3) or resultLanguage (5).
        a.targetSpinner.setSelection(3);
        waitForResult(a, "two\n");
        assertEquals(3, a.targetLanguage);
        a.sourceEdit.setText("three");
        a.resultSpinner.setSelection(5);
        waitForResult(a, "three\n");
        assertEquals(5, a.resultLanguage);
        a.sourceEdit.setText("four");
        // Swapping exchanges both fields and both spinner positions (3 and 5 become 5 and 3) and
        // translates again.
        a.findViewById(R.id.changelanguage).performClick();
        waitForResult(a, "four\n");
        assertEquals(5, a.targetLanguage);
        assertEquals(3, a.resultLanguage);
        assertEquals(5, a.targetSpinner.getSelectedItemPosition());
        assertEquals(3, a.resultSpinner.getSelectedItemPosition());
    }

    @Test
    public void savedRecordShowsWithoutRequestAndLeavingSavesEdits() throws Exception {
        // A saved translation row is inserted directly: tag 2, source language position 2 in
        // targert, result language position 4 in result.
        ContentValues v = new ContentValues();
        v.put("title", "t1");
        v.put("imagepath", TestImages.png(folder.newFile("p.png"), "x"));
        v.put("des", "saved source");
        v.put("targert", 2);
        v.put("result", 4);
        v.put("resultStr", "saved result");
        v.put("tag", 2);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.getDatabase().insert("Book", null, v);
        DocumentActivity2 list = ScreensTest.open(DocumentActivity2.class);
        ((ListView) list.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        ActivityController<TranslateActivity> c = Robolectric.buildActivity(TranslateActivity.class, intent).setup();
        TranslateActivity a = c.get();
        // A fixed sleep and a single idle rather than waitFor: the stored texts must still be
        // there afterwards, showing no request replaced them on opening.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("saved source", a.sourceEdit.getText().toString());
        assertEquals("saved result", a.resultEdit.getText().toString());
        assertEquals(2, a.targetSpinner.getSelectedItemPosition());
        assertEquals(4, a.resultSpinner.getSelectedItemPosition());
        assertFalse(a.loadingDialog.isShowing());
        a.sourceEdit.setText("edited");
        a.resultEdit.setText("edited result");
        // Leaving updates the same row: still one row, edited texts saved, both language positions
        // unchanged.
        c.pause().stop().destroy();
        Cursor cur = app.getDatabase().rawQuery("select des, resultStr, targert, result from Book where title='t1'", null);
        assertTrue(cur.moveToFirst());
        assertEquals("edited", cur.getString(0));
        assertEquals("edited result", cur.getString(1));
        assertEquals(2, cur.getInt(2));
        assertEquals(4, cur.getInt(3));
        assertEquals(1, cur.getCount());
        cur.close();
    }

    @Test
    public void recognisedTextIsTranslatedAndSavedWithTag2() throws Exception {
        String image = TestImages.png(folder.newFile("page.png"), "Hello world");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TranslateActivity.class)
                .putExtra("isScan", 2).putExtra("filePath", image);
        ActivityController<TranslateActivity> c = Robolectric.buildActivity(TranslateActivity.class, intent).setup();
        TranslateActivity a = c.get();
        ScreensTest.waitFor(() -> a.resultEdit.getText().toString().contains("Hello"));
        // With this server the result equals the recognized source, so the saved des and resultStr
        // are expected to match too.
        assertEquals(a.sourceEdit.getText().toString(), a.resultEdit.getText().toString());
        c.pause().stop().destroy();
        Cursor cur = ((MyApplication) a.getApplication()).getDatabase()
                .rawQuery("select imagepath, des, resultStr, tag from Book", null);
        assertTrue(cur.moveToFirst());
        assertEquals(image, cur.getString(0));
        assertTrue(cur.getString(1).contains("Hello world"));
        assertEquals(cur.getString(1), cur.getString(2));
        assertEquals(2, cur.getInt(3));
        cur.close();
    }

    @Test
    public void unreachableServerKeepsResultAndScreenUsable() throws Exception {
        // The server is stopped before the screen opens, so the swap's request fails: loading
        // closes, the earlier result "kept" stays and a failure toast appears. A new server on a
        // new port then lets the same screen's next swap succeed.
        server.stop(0);
        TranslateActivity a = ScreensTest.open(TranslateActivity.class, "isScan", 1, "title", "t", "des", "src", "resultStr", "kept");
        a.findViewById(R.id.changelanguage).performClick();
        ScreensTest.waitFor(() -> !a.loadingDialog.isShowing());
        assertEquals("kept", a.resultEdit.getText().toString());
        assertEquals("翻译失败", ShadowToast.getTextOfLatestToast());
        server = serve();
        a.findViewById(R.id.changelanguage).performClick();
        waitForResult(a, "src\n");
    }
}
