package com.lornevan.scanner.activity;

import a.a.k.l;

import android.os.Bundle;

import com.lornevan.scanner.R;

public class TestActivity extends l {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

    }

}
