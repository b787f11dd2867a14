/*
 * Bridges the OCR SDK's callback to OcrResultListener so every recognition ends in exactly one
 * onOcrResult call with JSON text, whether it succeeded or not.
 */
package app.scan.ocr;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import org.json.JSONException;
import org.json.JSONObject;

import app.scan.main.ocr.OcrResultListener;

/**
 * Hands the OCR SDK's answer on as JSON text. An error is handed on as an error object, which
 * has no words_result, so listeners close their loading dialog, keep the text they had and say
 * that recognition failed.
 */
public class OcrCallbackAdapter implements OnResultListener<OcrResponseResult> {
    public final OcrResultListener listener;

    public OcrCallbackAdapter(OcrResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(OcrResponseResult result) {
        // getJsonRes is the service's raw JSON answer, passed on without parsing.
        listener.onOcrResult(result.getJsonRes());
    }

    @Override
    public void onError(OCRError error) {
        error.printStackTrace();
        JSONObject json = new JSONObject();
        // org.json drops a key whose value is null, so an error with no message yields an object
        // with error_code only.
        try {
            json.put("error_code", error.getErrorCode());
            json.put("error_msg", error.getMessage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Called even when filling the object failed, so the listener always gets an answer.
        listener.onOcrResult(json.toString());
    }
}
