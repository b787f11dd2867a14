package app.scan.listener;

import com.lornevan.scanner.activity.PreviewActivity;

import vendor.permission.core.PermissionListener;
import vendor.permission.core.PermissionRequest;

public class PreviewGrantListener implements PermissionListener {
    public final PreviewActivity activity;

    public PreviewGrantListener(PreviewActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onResult(PermissionRequest permissionRequest) {
        PreviewActivity.sharePdfFrom(activity);
    }
}
