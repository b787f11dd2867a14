/*
 * Called once per recognition by OcrCallbackAdapter, with either the service's JSON or an object
 * holding error_code and error_msg.
 */
package app.scan.main.ocr;

/**
 * Receives the JSON text of a recognition.
 */
public interface OcrResultListener {
    void onOcrResult(String result);
}
