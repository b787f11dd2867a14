package app.scan.listener;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.ui.popup.ActionCallback;

import com.lornevan.scanner.activity.RecognizerActivity;

import java.io.File;

public class RecognizerShareListener implements View.OnClickListener {
    public final RecognizerActivity activity;
    public final ActionCallback callback;

    public RecognizerShareListener(RecognizerActivity activity,ActionCallback callback){
        this.activity=activity;
        this.callback=callback;
    }
    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(activity.imagePath)) {
            // run() is called directly on the click's UI thread, where runOnUiThread executes its
            // action at once, so imagePath is set before the URI is built below.
            new SaveImageTask(activity).run();
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        Uri uri = Uri.fromFile(new File(activity.imagePath));
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(intent);
        callback.dismiss();

    }
}
