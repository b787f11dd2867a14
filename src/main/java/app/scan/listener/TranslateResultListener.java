/*
 * Receives the raw OCR JSON response for the translate screen. It closes the loading dialog, puts
 * the recognized lines into sourceEdit, and immediately starts a translation of that text.
 */
package app.scan.listener;

import android.widget.Toast;

import com.lornevan.scanner.activity.TranslateActivity;

import app.scan.main.ocr.OcrResultListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TranslateResultListener implements OcrResultListener {
    public final TranslateActivity activity;

    public TranslateResultListener(TranslateActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onOcrResult(String result) {
        activity.loadingDialog.stopAnimation();
        activity.loadingDialog.dismiss();
        try {
            JSONObject json = new JSONObject(result);
            JSONArray resultArray = json.getJSONArray("words_result");
            String dst = "";
            for (int i = 0; i < resultArray.length(); i++) {
                dst = dst + resultArray.getJSONObject(i).getString("words") + "\n";
            }
            // The words values are joined with a trailing newline each, as in the recognizer
            // listener; on a JSON failure neither the text nor the translation changes, and only a
            // toast appears.
            activity.sourceEdit.setText(dst);
            // translate runs only after sourceEdit holds the new text. targetLanguage and
            // resultLanguage are indexes into languages and are passed in that order.
            activity.translate(activity.languages[activity.targetLanguage], activity.languages[activity.resultLanguage]);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "识别失败", Toast.LENGTH_SHORT).show();
        }
    }
}
