/*
 * Receives the raw OCR JSON response for the recognizer screen. It closes the loading dialog, then
 * joins each recognized line into the activity's result text view.
 */
package app.scan.listener;

import android.widget.Toast;

import com.lornevan.scanner.activity.RecognizerActivity;

import app.scan.main.ocr.OcrResultListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognizerOcrListener implements OcrResultListener {
    public final RecognizerActivity activity;

    public RecognizerOcrListener(RecognizerActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onOcrResult(String result) {
        // The dialog is stopped and dismissed before parsing, so it closes even when the response
        // cannot be parsed.
        activity.loadingDialog.stopAnimation();
        activity.loadingDialog.dismiss();
        try {
            JSONObject json = new JSONObject(result);
            JSONArray resultArray = json.getJSONArray("words_result");
            String dst = "";
            // A newline follows each entry's words value, so entries "a" and "b" produce "a\nb\n".
            // An empty words_result array leaves the view with no text.
            for (int i = 0; i < resultArray.length(); i++) {
                dst = dst + resultArray.getJSONObject(i).getString("words") + "\n";
            }
            activity.resultText.setText(dst);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "识别失败", Toast.LENGTH_SHORT).show();
        }
    }
}
