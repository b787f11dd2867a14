/*
 * Loads the picture of the intent's content Uri into a CropView and hands this activity to the
 * cancel, rotate and confirm listeners, with outputPath prepared before any of them can run.
 * rotate works on cropView's current bitmap, so repeated turns add up, and each turn resets the
 * corners.
 */
package com.lornevan.scanner.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;

import app.scan.listener.CropCancelListener;
import app.scan.listener.CropConfirmListener;
import app.scan.listener.CropRotateListener;

import com.lornevan.scanner.R;
import com.lornevan.scanner.view.CropView;

import java.io.IOException;
import java.io.InputStream;

import scan.app.core.image.ImageFiles;

/**
 * Crops the picture of the intent's data Uri and returns the cropped file as "filePath".
 */
public class CropActivity extends Activity {
    public CropView cropView;
    public String outputPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        cropView = findViewById(R.id.cropView);
        outputPath = ImageFiles.createFile("crop").getAbsolutePath();
        // A failed stream or decode, including a null decode result, is caught as IOException or
        // RuntimeException and printed, leaving cropView with no picture; rotate and CropView's
        // own checks then return early.
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            cropView.setImageToCrop(BitmapFactory.decodeStream(in));
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        findViewById(R.id.crop_cancel).setOnClickListener(new CropCancelListener(this));
        findViewById(R.id.crop_rotate).setOnClickListener(new CropRotateListener(this));
        findViewById(R.id.crop_confirm).setOnClickListener(new CropConfirmListener(this));
    }

    /**
     * Turns the picture by the given degrees clockwise; the corners go back to the picture's.
     */
    public void rotate(int degrees) {
        Bitmap bitmap = cropView.bitmap;
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A turn of 90 or 270 degrees swaps the sides, so 800x600 becomes 600x800; filtering
        // smooths the result, and setImageToCrop then puts the corners back on the new picture's
        // edges, discarding the user's adjustments.
        cropView.setImageToCrop(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }
}
