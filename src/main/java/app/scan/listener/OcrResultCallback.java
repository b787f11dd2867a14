/*
 * Receives the OCR response text, closes the activity's loading dialog, then parses the JSON and
 * shows each entry's words on its own line in the activity's result view; a parse failure shows a
 * short failure toast instead.
 */
package app.scan.listener;

import android.widget.Toast;

import com.lornevan.scanner.activity.ShouActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.scan.main.ocr.OcrResultListener;

public class OcrResultCallback implements OcrResultListener {
    public final ShouActivity activity;

    public OcrResultCallback(ShouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOcrResult(String result) {
        // The dialog is closed before parsing so it goes away whether or not parsing succeeds.
        activity.loadingDialog.stopAnimation();
        activity.loadingDialog.dismiss();
        try {
            String finalResult = "";
            JSONObject jsonObject = new JSONObject(result);
            JSONArray jsonArray = jsonObject.getJSONArray("words_result");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                // Every line, the last included, ends with a newline; a missing words_result or
                // words key throws JSONException and leaves the result view unchanged.
                finalResult += item.getString("words") + "\n";
            }
            activity.recognizedText.setText(finalResult);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "识别失败", Toast.LENGTH_SHORT).show();
        }
    }
}
