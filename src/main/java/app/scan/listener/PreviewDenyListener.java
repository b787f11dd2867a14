package app.scan.listener;

import com.lornevan.scanner.activity.PreviewActivity;

import c.a.a.b_2;
import c.a.a.c_2;

public class PreviewDenyListener implements c_2 {
    public final PreviewActivity activity;

    public PreviewDenyListener(PreviewActivity activity) {
        this.activity=activity;
    }

    @Override
    public void a(b_2 permissionRequest) {
        PreviewActivity.shareImageFrom(activity);
    }
}
