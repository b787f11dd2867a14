/*
 * Shows a static text screen from the activity_privacy layout under the shared MyToolBar. The
 * toolbar gets a fixed Chinese title and a visible left icon whose click goes to a
 * PrivacyBackListener built with this activity.
 */
package com.lornevan.scanner.general;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.scanner.ui.listener.PrivacyBackListener;

import com.lornevan.scanner.R;
import com.lornevan.scanner.view.MyToolBar;

public class PrivacyActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        MyToolBar toolBar = findViewById(R.id.toolBar);
        toolBar.titleView.setText("隐私政策");
        toolBar.leftIcon.setVisibility(View.VISIBLE);
        toolBar.setLeftOnClickListener(new PrivacyBackListener(this));
        TextView textView = findViewById(R.id.textview);
        // A plain TextView does not scroll without a movement method, so text taller than the view
        // would be cut off; this lets the user drag through it.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}
