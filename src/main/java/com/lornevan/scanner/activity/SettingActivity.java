/*
 * Settings screen whose buttons open the VIP, privacy and user policy screens, with the VIP entry
 * hidden for users whom AppUtils reports as VIP.
 */
package com.lornevan.scanner.activity;

import app.base.utils.AppUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.scan.listener.SettingBackListener;

import com.lornevan.scanner.R;
import com.lornevan.scanner.general.PrivacyActivity;
import com.lornevan.scanner.general.UsersPolicyActivity;
import com.lornevan.scanner.view.MyToolBar;

public class SettingActivity extends Activity {


    public void ClickAction(View view) {
        // Dispatches on the clicked view's id; ids other than the three handled ones do nothing.
        switch (view.getId()){
            case R.id.vip:
                startActivity(new Intent(this, VipActivity.class));
                break;
            case R.id.yisi:
                startActivity(new Intent(this, PrivacyActivity.class));
                break;
            case R.id.xieyi:
                startActivity(new Intent(this, UsersPolicyActivity.class));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        MyToolBar myToolBar=findViewById(R.id.toolBar);
        myToolBar.titleView.setText("");
        myToolBar.leftIcon.setVisibility(View.VISIBLE);
        myToolBar.setLeftOnClickListener(new SettingBackListener(this));
        Button button=findViewById(R.id.vip);
        // Visibility is decided once in onCreate, so a change in VIP status while this screen
        // stays open shows only after it is recreated.
        if (AppUtils.isVip(this)){
            button.setVisibility(View.GONE);
        }else {
            button.setVisibility(View.VISIBLE);
        }
    }
}
