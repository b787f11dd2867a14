/*
 * Dialog whose layout is inflated once in the constructor, where the message and spinner views are
 * looked up. show(message) sets the text, makes the spinner visible again after any stopAnimation
 * call, then shows the dialog; stopAnimation only hides the spinner and leaves the dialog open.
 */
package widget.loading.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lornevan.scanner.R;

/**
 * A spinner with a message, shown while work runs.
 */
public class LoadingDialog extends Dialog {
    public TextView messageView;
    public View progressView;

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        messageView = findViewById(R.id.loading_text);
        progressView = findViewById(R.id.loading_progress);
    }

    public void show(String message) {
        messageView.setText(message);
        progressView.setVisibility(View.VISIBLE);
        show();
    }

    public void stopAnimation() {
        progressView.setVisibility(View.GONE);
    }
}
