// Stand-in for the Baidu OCR Android SDK's entry point (not served by any registry): each
// recognize call hands the image file to Debian's `tesseract` and answers in the SDK's JSON form.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;

public class OCR {
    private static OCR instance;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(new AccessToken()));
    }

    public void recognizeGeneralBasic(GeneralParams params, OnResultListener<OcrResponseResult> listener) {
        recognize(params.getImageFile(), listener);
    }

    public void recognizeAccurateBasic(GeneralParams params, OnResultListener<OcrResponseResult> listener) {
        recognize(params.getImageFile(), listener);
    }

    public void recognizeHandwriting(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognize(params.getImageFile(), listener);
    }

    /**
     * Runs `tesseract file stdout` off the main thread and posts the answer to the main looper.
     * Error codes: 1 = image file missing or unreadable, 2 = tesseract failed.
     */
    private void recognize(File file, OnResultListener<OcrResponseResult> listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                if (file == null || !file.isFile() || !file.canRead()) {
                    throw new OCRError(1, "image file missing or unreadable: " + file);
                }
                Process p = new ProcessBuilder("tesseract", file.getPath(), "stdout")
                        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
                String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                int exit = p.waitFor();
                if (exit != 0) {
                    throw new OCRError(2, "tesseract exited with " + exit);
                }
                JSONArray words = new JSONArray();
                for (String line : out.split("\n")) {
                    if (!line.trim().isEmpty()) {
                        words.put(new JSONObject().put("words", line));
                    }
                }
                String json = new JSONObject().put("words_result", words)
                        .put("words_result_num", words.length()).toString();
                main.post(() -> listener.onResult(new OcrResponseResult(json)));
            } catch (OCRError e) {
                main.post(() -> listener.onError(e));
            } catch (Exception e) {
                OCRError error = new OCRError(2, e.toString());
                main.post(() -> listener.onError(error));
            }
        }).start();
    }
}
