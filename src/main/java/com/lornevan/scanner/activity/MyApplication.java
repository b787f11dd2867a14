/*
 * Process-wide setup and shared state: on start it asks the OCR SDK for its access token and sets
 * up the image loader with default settings, and it opens the app database lazily on first
 * request. The token answer goes to a TokenResultListener built with this application; tokenReady
 * is changed through setTokenReady.
 */
package com.lornevan.scanner.activity;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import app.scan.listener.TokenResultListener;

import com.baidu.ocr.sdk.OCR;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MyApplication extends Application {
    public SQLiteDatabase database;
    /**
     * Set once the OCR service has handed out its access token.
     */
    public boolean tokenReady;

    @Override
    public void onCreate() {
        super.onCreate();
        // The request returns at once; the answer comes later to TokenResultListener.
        OCR.getInstance(this).initAccessToken(new TokenResultListener(this), this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * The app's database with its one table, Book, of saved documents.
     */
    public SQLiteDatabase getDatabase() {
        // Opened on first use and reused for the rest of the process.
        if (database == null) {
            database = openOrCreateDatabase("scanner.db", MODE_PRIVATE, null);
            // "if not exists" makes this do nothing when the table already exists, so a changed
            // column list here does not alter an existing table.
            database.execSQL("create table if not exists Book(id integer primary key autoincrement, title text, "
                    + "imagepath text, des text, targert integer, result integer, resultStr text, tag integer)");
        }
        return database;
    }

    public void setTokenReady(boolean tokenReady) {
        this.tokenReady = tokenReady;
    }
}
