package app.scan.listener;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import com.lornevan.scanner.activity.ScanActivity;
import com.lornevan.scanner.view.MyToolBar;

import java.io.File;

import app.scan.main.util.ImageStore;
import core.base.storage.StorageUtil;
import c.a.a.a_2;
import c.a.a.b_2;
import c.a.a.c_2;
import c.a.a.d_2;

/**
 * Handles the toolbar's right button on ScanActivity by offering to share the current bitmap as an
 * image or as a PDF.
 */
public class ShareMenuListener implements MyToolBar.RightClickListener {

    public final ScanActivity activity;
    public ShareMenuListener(ScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick3() {
        final b_2 request = new b_2("取消", null);
        request.d = (Color.parseColor("#0076ff"));

        d_2 dialog = new d_2(activity);
        a_2 settings = a_2.a();
        settings.r = 0;
        settings.f = 0;
        dialog.a("", true, request, new b_2("分享图片", new c_2() {
            @Override
            public void a(b_2 permissionRequest) {
                // The bitmap is saved to a file first because the send intent carries a file Uri,
                // not the bitmap itself.
                String path = ImageStore.saveInDir(StorageUtil.getRootPath() + "preview", activity.currentBitmap);
                Intent share_intent = new Intent();
                Uri imageUri = Uri.fromFile(new File(path));
                share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
                share_intent.setType("image/*");//设置分享内容的类型
                share_intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                activity.startActivity(share_intent);
            }
        }), new b_2("分享pdf", new c_2() {
            @Override
            public void a(b_2 permissionRequest) {
                ScanActivity.callSharePdf(activity);
            }
        }));
    }
}
