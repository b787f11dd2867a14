/*
 * Shows a static text screen from the activity_users_policy layout under the shared MyToolBar. The
 * toolbar gets a fixed Chinese title and a visible left icon whose click goes to a
 * UsersPolicyBackListener built with this activity.
 */
package com.lornevan.scanner.general;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.scanner.ui.listener.UsersPolicyBackListener;

import com.lornevan.scanner.R;
import com.lornevan.scanner.view.MyToolBar;

public class UsersPolicyActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_users_policy);
        MyToolBar toolBar = findViewById(R.id.toolBar);
        toolBar.titleView.setText("用户协议");
        toolBar.leftIcon.setVisibility(View.VISIBLE);
        toolBar.setLeftOnClickListener(new UsersPolicyBackListener(this));
        TextView textView = findViewById(R.id.textview);
        // A plain TextView does not scroll without a movement method, so text taller than the view
        // would otherwise be cut off.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }
}
