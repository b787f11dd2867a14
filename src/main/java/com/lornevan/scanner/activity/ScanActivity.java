/*
 * Lets the user preview a scanned image under one of five filters and saves the chosen result as a
 * Book record. FilterAction sets filterMode (0 original, 1 light, 2 black-white, 3 gray, 4 old)
 * and shows the matching bitmap. Each filtered version is computed once on a background thread
 * from originalBitmap, cached in its own field and handed to refreshImage, which updates the view
 * on the UI thread. currentBitmap holds what is displayed, and that bitmap is what sharePdf
 * exports and onDestroy writes to disk. onDestroy then either updates the row's image path in edit
 * mode or inserts a new row with the source path, filter index and tag 1.
 */
package com.lornevan.scanner.activity;

import app.base.utils.AppUtils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.scan.listener.ScanBackListener;
import app.scan.listener.ShareMenuListener;

import scan.app.core.image.FilterProcessor;
import scan.app.core.image.ImageFiles;
import app.scan.main.util.ImageStore;

import widget.loading.dialog.LoadingDialog;

import com.lornevan.scanner.R;
import com.lornevan.scanner.view.MyToolBar;

import java.io.File;

public class ScanActivity extends Activity {

    /**
     * 0 for a fresh scan read from filePath; 1 when a stored record is reopened.
     */
    public int editMode=0;
    public FilterProcessor imageProcessor=FilterProcessor.Holder.INSTANCE;
    /**
     * Selected filter index from 0 to 4. updateFilterSelection highlights the matching button, and
     * onDestroy stores the value in the targert column for new records.
     */
    public int filterMode=0;
    /**
     * Unfiltered source; every filter is computed from this bitmap and never from another filtered
     * result.
     */
    public Bitmap originalBitmap;
    /**
     * Per-filter caches that stay null until that filter is first chosen; after that, choosing the
     * filter only swaps the displayed bitmap.
     */
    public Bitmap lightBitmap;
    public Bitmap blackWhiteBitmap;
    public Bitmap grayBitmap;
    public Bitmap oldBitmap;
    public Bitmap currentBitmap;
    public LoadingDialog loadingDialog;
    public RelativeLayout originalButton;
    public RelativeLayout lightButton;
    public RelativeLayout blackWhiteButton;
    public RelativeLayout grayButton;
    public RelativeLayout oldButton;
    public ImageView scanImageView;
    public String title;

    public static void callSharePdf(ScanActivity activity) {
        activity.sharePdf();
    }

    public void FilterAction(View view) {
        switch (view.getId()){
            // Each case sets filterMode and updates the highlight before the image is ready. It
            // then either shows the cached bitmap right away or shows the loading dialog and
            // computes the bitmap off the UI thread.
            case R.id.light:
                filterMode=1;
                updateFilterSelection();
                if (lightBitmap!=null){
                    currentBitmap=lightBitmap;
                    scanImageView.setImageBitmap(currentBitmap);
                }else {
                    loadingDialog.show("");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Brightens by 70 through the filter processor; the chained assignment
                            // caches the result and makes it current in one step.
                            lightBitmap=currentBitmap=imageProcessor.adjustBrightness(originalBitmap,70);
                            refreshImage();
                        }
                    }).start();
                }
                break;
            case R.id.blackwhite:
                filterMode=2;
                updateFilterSelection();
                if (blackWhiteBitmap!=null){
                    currentBitmap=blackWhiteBitmap;
                    scanImageView.setImageBitmap(currentBitmap);
                }else {
                    loadingDialog.show("");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Binarizes the original into the black-white cache and makes it the
                            // current image.
                            blackWhiteBitmap=currentBitmap=imageProcessor.binarize(originalBitmap);
                            refreshImage();
                        }
                    }).start();

                }

                break;
            case R.id.gray:
                filterMode=3;
                updateFilterSelection();
                if (grayBitmap!=null){
                    currentBitmap=grayBitmap;
                    scanImageView.setImageBitmap(currentBitmap);
                }else {
                    loadingDialog.show("");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Draws the original through a zero-saturation color matrix onto a new
                            // bitmap of the same size. RGB_565 stores 16 bits per pixel and keeps
                            // no alpha channel.
                            int width, height;
                            height = originalBitmap.getHeight();
                            width = originalBitmap.getWidth();

                            Bitmap bmpGray = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                            Canvas c = new Canvas(bmpGray);
                            Paint paint = new Paint();
                            ColorMatrix cm = new ColorMatrix();
                            cm.setSaturation(0);
                            ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
                            paint.setColorFilter(f);
                            c.drawBitmap(originalBitmap, 0, 0, paint);


                            currentBitmap=grayBitmap=bmpGray;
                            refreshImage();
                        }
                    }).start();
                }

                break;
            case R.id.old:
                filterMode=4;
                updateFilterSelection();
                if (oldBitmap!=null){
                    currentBitmap=oldBitmap;
                    scanImageView.setImageBitmap(currentBitmap);
                }else {
                    loadingDialog.show("");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Bitmap bm = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(),
                                    Bitmap.Config.RGB_565);
                            Canvas canvas = new Canvas(bm);
                            Paint paint = new Paint();
                            ColorMatrix colorMatrix = new ColorMatrix();
                            // Adds 50 to red and green and leaves blue and alpha unchanged. For
                            // example, pixel (100, 100, 100) becomes (150, 150, 100), and channels
                            // above 205 clip at 255, which gives a warm yellowish cast.
                            float[] src = new float[]{
                                    1f, 0f, 0f, 0f, 50f,
                                    0f, 1f, 0f, 0f, 50f,
                                    0f, 0f, 1f, 0f, 0f,
                                    0f, 0f, 0f, 1f, 0f
                            };
                            colorMatrix.set(src);
                            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                            canvas.drawBitmap(originalBitmap, 0, 0, paint);
                            currentBitmap=oldBitmap=bm;

                            refreshImage();
                        }
                    }).start();

                }

                break;
            case R.id.orginal:
                // The original needs no computation, so the view updates directly; filterMode is
                // set before updateFilterSelection reads it.
                filterMode=0;
                currentBitmap=originalBitmap;
                scanImageView.setImageBitmap(currentBitmap);
                updateFilterSelection();
                break;
        }
    }
    /**
     * Saves currentBitmap as a PDF named with a timestamp plus scanimage.pdf in the scan folder,
     * then offers it through an untitled ACTION_SEND chooser with a file Uri and a wildcard type.
     */
    public final void sharePdf() {
        String filename = AppUtils.timestamp() + "scanimage.pdf";
        String filePath = "/sdcard/扫描/";
        AppUtils.savePdf(currentBitmap, filePath, filename);
        filename = filePath + filename;
        Intent intent = new Intent(Intent.ACTION_SEND);
        File f = new File(filename);
        Uri uri = Uri.fromFile(f);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("*/*");
        startActivity(Intent.createChooser(intent, ""));
    }

    /**
     * Called from the worker threads; it posts the view update and the loading-dialog close to the
     * UI thread, because views may only be touched there.
     */
    public final void refreshImage(){
        runOnUiThread(new Runnable() {
            public void run() {
                scanImageView.setImageBitmap(currentBitmap);
                loadingDialog.dismiss();
                loadingDialog.hide();
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        originalButton=findViewById(R.id.orginal);
        lightButton=findViewById(R.id.light);
        blackWhiteButton=findViewById(R.id.blackwhite);
        grayButton=findViewById(R.id.gray);
        oldButton=findViewById(R.id.old);
        loadingDialog=new LoadingDialog(this);
        scanImageView=findViewById(R.id.scanImage);
        Intent intent=getIntent();

        editMode=intent.getIntExtra("Edit",0);
        if (editMode==0){
            // Fresh scan: the displayed image starts as the unfiltered source.
            originalBitmap= BitmapFactory.decodeFile(getIntent().getStringExtra("filePath"));
            currentBitmap=originalBitmap;
        }else {
            // Reopening reads back the values onDestroy inserts: des holds the source image path
            // and imagepath the saved filtered image. The view therefore shows the stored result
            // while the caches start empty, so any filter chosen later is recomputed from the
            // source.
            originalBitmap= BitmapFactory.decodeFile(getIntent().getStringExtra("des"));
            title=getIntent().getStringExtra("title");
            // Restores the saved filter index so the matching button is highlighted; the filter
            // itself is not re-run.
            filterMode=getIntent().getIntExtra("targert",0);
            currentBitmap=BitmapFactory.decodeFile(getIntent().getStringExtra("imagepath"));
        }
        scanImageView.setImageBitmap(currentBitmap);
        MyToolBar myToolBar = findViewById(R.id.toolBar);
        myToolBar.titleView.setText("");
        myToolBar.rightButton.setText("");
        myToolBar.rightButton.setVisibility(View.VISIBLE);
        myToolBar.rightIconAlt.setVisibility(View.GONE);
        myToolBar.setBackgroundResource(R.color.colorWhite);
        myToolBar.rightButton.setTextColor(getResources().getColor(R.color.colorText));
        myToolBar.titleView.setTextColor(getResources().getColor(R.color.colorText));
        myToolBar.leftIcon.setColorFilter(getResources().getColor(R.color.colorText));
        myToolBar.setLeftOnClickListener(new ScanBackListener(this));
        myToolBar.setRightOnClickListener(new ShareMenuListener(this));
        Window window=getWindow();
        // Sets the status bar to the same color used for the toolbar's text and icons.
        window.setStatusBarColor(getResources().getColor(R.color.colorText));
        // Runs after filterMode may have been restored, so the highlight matches either the
        // default or the stored filter.
        updateFilterSelection();
    }

    /**
     * Gives exactly one button the selected border and resets the other four. A filterMode outside
     * 0 to 4 changes nothing and leaves the previous backgrounds in place.
     */
    public final void updateFilterSelection(){
        if (filterMode==0){
            originalButton.setBackgroundResource(R.drawable.scan_border_select);
            lightButton.setBackgroundResource(R.drawable.scan_border_normal);
            blackWhiteButton.setBackgroundResource(R.drawable.scan_border_normal);
            grayButton.setBackgroundResource(R.drawable.scan_border_normal);
            oldButton.setBackgroundResource(R.drawable.scan_border_normal);
        }
        if (filterMode==1){
            originalButton.setBackgroundResource(R.drawable.scan_border_normal);
            lightButton.setBackgroundResource(R.drawable.scan_border_select);
            blackWhiteButton.setBackgroundResource(R.drawable.scan_border_normal);
            grayButton.setBackgroundResource(R.drawable.scan_border_normal);
            oldButton.setBackgroundResource(R.drawable.scan_border_normal);
        }
        if (filterMode==2){
            originalButton.setBackgroundResource(R.drawable.scan_border_normal);
            lightButton.setBackgroundResource(R.drawable.scan_border_normal);
            blackWhiteButton.setBackgroundResource(R.drawable.scan_border_select);
            grayButton.setBackgroundResource(R.drawable.scan_border_normal);
            oldButton.setBackgroundResource(R.drawable.scan_border_normal);
        }
        if (filterMode==3){
            originalButton.setBackgroundResource(R.drawable.scan_border_normal);
            lightButton.setBackgroundResource(R.drawable.scan_border_normal);
            blackWhiteButton.setBackgroundResource(R.drawable.scan_border_normal);
            grayButton.setBackgroundResource(R.drawable.scan_border_select);
            oldButton.setBackgroundResource(R.drawable.scan_border_normal);
        }
        if (filterMode==4){
            originalButton.setBackgroundResource(R.drawable.scan_border_normal);
            lightButton.setBackgroundResource(R.drawable.scan_border_normal);
            blackWhiteButton.setBackgroundResource(R.drawable.scan_border_normal);
            grayButton.setBackgroundResource(R.drawable.scan_border_normal);
            oldButton.setBackgroundResource(R.drawable.scan_border_select);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        SQLiteDatabase sqLiteDatabase = ((MyApplication) getApplication()).getDatabase();
        ContentValues values = new ContentValues();
        if (editMode==1){
            // Edit mode overwrites the stored image file with currentBitmap and writes the same
            // path into the rows found by title; des, targert and tag keep their stored values.
            String imagePath=getIntent().getStringExtra("imagepath");
            ImageStore.save(currentBitmap,imagePath);

            values.put("imagepath", imagePath);

            sqLiteDatabase.update("Book", values, "title=?", new String[]{title});

        }else {

            // A new scan saves the result to a new file, then inserts a row whose des is the
            // source path and whose targert is the filter index. These are the two values the edit
            // branch of onCreate reads back, and tag 1 marks an image record.
            File file=ImageFiles.createFile("scan");
            ImageStore.save(currentBitmap,file.getAbsolutePath());
            values.put("title",AppUtils.timestamp()+"");
            values.put("imagepath", file.getAbsolutePath());
            values.put("des", getIntent().getStringExtra("filePath"));
            values.put("targert", filterMode);
            values.put("tag", 1);
            sqLiteDatabase.insert("Book", null, values);

        }
    }
}
