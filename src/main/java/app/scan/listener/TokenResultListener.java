/*
 * Callback for the OCR SDK's access-token request. Success marks the application's token as ready.
 * An error only prints its stack trace, so the ready flag is left as it was.
 */
package app.scan.listener;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.lornevan.scanner.activity.MyApplication;

public class TokenResultListener implements OnResultListener<AccessToken> {
    public final MyApplication application;

    public TokenResultListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onResult(AccessToken result) {
        application.setTokenReady(true);

    }

    @Override
    public void onError(OCRError error) {
        error.printStackTrace();
    }
}
