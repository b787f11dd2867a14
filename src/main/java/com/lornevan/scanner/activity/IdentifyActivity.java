/*
 * Fills the record view from intent extras named like the Book columns imagepath, title, des and
 * resultStr; nothing is read from the database here. The toolbar's left button gets a listener
 * built with this activity.
 */
package com.lornevan.scanner.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.scan.listener.IdentifyBackListener;

import com.lornevan.scanner.R;
import com.lornevan.scanner.view.MyToolBar;

/**
 * Shows a saved identification record: its picture, title, description and result.
 */
public class IdentifyActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identify);
        MyToolBar toolBar = findViewById(R.id.toolBar);
        toolBar.setLeftOnClickListener(new IdentifyBackListener(this));
        Intent intent = getIntent();
        ((ImageView) findViewById(R.id.showImage)).setImageBitmap(BitmapFactory.decodeFile(intent.getStringExtra("imagepath")));
        ((TextView) findViewById(R.id.identifyTitle)).setText(intent.getStringExtra("title"));
        ((TextView) findViewById(R.id.identifyDes)).setText(intent.getStringExtra("des"));
        ((TextView) findViewById(R.id.identifyResult)).setText(intent.getStringExtra("resultStr"));
    }
}
