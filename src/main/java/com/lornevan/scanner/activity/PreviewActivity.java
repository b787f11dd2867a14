/*
 * Decodes the picture of "filePath" once, shows it in a zoomable view, and shares either the file
 * itself or a PDF written from the decoded bitmap through AppUtils.savePdf. The static share
 * helpers take the activity so other objects can start sharing; both end in shareFile, which
 * offers a file Uri through an ACTION_SEND chooser.
 */
package com.lornevan.scanner.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.base.utils.AppUtils;
import app.scan.listener.PreviewBackListener;
import app.scan.listener.PreviewDenyListener;
import app.scan.listener.PreviewGrantListener;

import actionsheet.ActionSheetItem;
import actionsheet.ActionSheet;

import com.github.chrisbanes.photoview.PhotoView;
import com.lornevan.scanner.R;
import com.lornevan.scanner.view.MyToolBar;

import java.io.File;

/**
 * Shows the picture of "filePath"; the toolbar's right button offers to share it as an image or
 * as a PDF.
 */
public class PreviewActivity extends Activity {
    public String imagePath;
    public Bitmap bitmap;

    /**
     * Shares the original file, not the decoded bitmap.
     */
    public static void shareImageFrom(PreviewActivity activity) {
        activity.shareFile(activity.imagePath, "image/*");
    }

    public static void sharePdfFrom(PreviewActivity activity) {
        // A fixed folder on shared storage that savePdf creates when missing; the trailing slash
        // matters because the share path is made by plain concatenation.
        String filePath = "/sdcard/扫描/";
        // The time prefix gives each share its own file name.
        String filename = AppUtils.timestamp() + "preview.pdf";
        AppUtils.savePdf(activity.bitmap, filePath, filename);
        activity.shareFile(filePath + filename, "*/*");
    }

    public final void shareFile(String path, String type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // EXTRA_STREAM carries a file Uri built straight from the path.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        intent.setType(type);
        startActivity(Intent.createChooser(intent, ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        imagePath = getIntent().getStringExtra("filePath");
        // decodeFile returns null for an unreadable path, and the view then shows nothing.
        bitmap = BitmapFactory.decodeFile(imagePath);
        PhotoView photoView = findViewById(R.id.showImage);
        photoView.setImageBitmap(bitmap);
        MyToolBar toolBar = findViewById(R.id.toolBar);
        toolBar.titleView.setText("");
        toolBar.rightIconAlt.setVisibility(View.VISIBLE);
        toolBar.setLeftOnClickListener(new PreviewBackListener(this));
        // Each tap builds a new action sheet; the cancel item has no listener and gets its own
        // text color.
        toolBar.setRightOnClickListener(() -> {
            ActionSheetItem cancel = new ActionSheetItem("取消", null);
            cancel.textColor = Color.parseColor("#0076ff");
            new ActionSheet(this).show("", true, cancel, new ActionSheetItem("分享图片", new PreviewDenyListener(this)),
                    new ActionSheetItem("分享pdf", new PreviewGrantListener(this)));
        });
    }
}
