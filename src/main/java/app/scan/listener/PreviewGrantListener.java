package app.scan.listener;

import com.lornevan.scanner.activity.PreviewActivity;

import c.a.a.b_2;
import c.a.a.c_2;

public class PreviewGrantListener implements c_2 {
    public final PreviewActivity activity;

    public PreviewGrantListener(PreviewActivity activity) {
        this.activity=activity;
    }

    @Override
    public void a(b_2 permissionRequest) {
        PreviewActivity.sharePdfFrom(activity);
    }
}
