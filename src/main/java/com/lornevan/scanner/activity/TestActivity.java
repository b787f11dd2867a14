/*
 * Empty screen that only inflates the activity_test layout and has no behaviour of its own.
 */
package com.lornevan.scanner.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lornevan.scanner.R;

public class TestActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

    }

}
