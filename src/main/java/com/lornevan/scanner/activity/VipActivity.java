/*
 * Shows the premium-plan screen and lets the user pick a yearly or monthly plan. It builds and
 * signs a payment order string, hands it to a background pay task, and records the purchase when a
 * successful result arrives. ActionClick sets the price and duration fields that both the order
 * and the result handler later read; payHandler saves the chosen duration to the "vip" preferences
 * and calls applyPlanState, which locks or unlocks the controls. applyPlanState uses the view
 * fields, so it must run after onCreate has bound them.
 */
package com.lornevan.scanner.activity;

import app.util.VipUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import textutil.TextBuilderHelper;
import app.scan.listener.VipBackListener;
import app.scan.listener.VipPayTask;
import app.util.base64.Base64;
import app.util.base64.PayResult;

import com.lornevan.scanner.R;
import com.lornevan.scanner.view.MyToolBar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class VipActivity extends Activity{
    public ImageView yearCheck,monthCheck;
    public Button buyButton;
    /**
     * Amount sent as total_amount in the order; it always changes together with durationDays, as
     * 28 with 365 or 8 with 30.
     */
    public int price = 28;
    /**
     * Days of the chosen plan; a successful payment saves it as vipState, and applyPlanState only
     * recognizes 30 and 365.
     */
    public int durationDays = 365;
    public RelativeLayout yearLayout ;
    public RelativeLayout monthLayout;
    /**
     * Handles taps on the two plan layouts and on the buy button, told apart by view id; a plan
     * tap swaps the check mark and border and sets the price/duration pair, so a later buy uses
     * the last plan tapped.
     */
    public void ActionClick(View paramView) {
        if (paramView.getId() == R.id.yearall) {
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden check mark still keeps its
            // space in the layout.
            yearCheck.setVisibility(0);
            monthCheck.setVisibility(4);
            yearLayout.setBackgroundResource(R.drawable.border_vip_select);
            monthLayout.setBackgroundResource(R.drawable.border_vip_normal);
            price = 28;
            durationDays = 365;
        }
        if (paramView.getId() == R.id.monthall) {
            yearCheck.setVisibility(4);
            monthCheck.setVisibility(0);
            yearLayout.setBackgroundResource(R.drawable.border_vip_normal);
            monthLayout.setBackgroundResource(R.drawable.border_vip_select);
            price = 8;
            durationDays = 30;
        }
        if (paramView.getId() == R.id.gobuy) {
            // Shadows the int field with its text form, so 28 becomes "28" inside total_amount.
            String price= String.valueOf(this.price);
            // Stays null unless the guard below holds, and the pay task is started with whatever
            // value it ends with.
            String  orderInfo=null;
            if (!TextUtils.isEmpty("") && (!TextUtils.isEmpty("") || !TextUtils.isEmpty(""))) {
                boolean zbase64 = true;
                Map<String, String> params = new HashMap<>();
                params.put("app_id", "");

                Date date = new Date();
                SimpleDateFormat format = new SimpleDateFormat("", Locale.getDefault());
                String timestamp = format.format(date);
                Random random = new Random();
                // The trade number joins the timestamp text and a random int, which may be
                // negative and so carry a minus sign, then keeps the first 15 characters;
                // substring throws if the joined text is shorter than 15.
                params.put("biz_content", "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"total_amount\":\"" + price + "\",\"subject\":\"扫描高级用户\",\"body\":\"一年\",\"out_trade_no\":\"" + TextBuilderHelper.wrap(timestamp).append(random.nextInt()).toString().substring(0, 15)  + "\"}");
                params.put("charset", "utf-8");
                params.put("method", "alipay.trade.app.pay");
                params.put("sign_type", "RSA2");
                params.put("timestamp", "");
                params.put("version", "1.0");
                // order string with encoded values, in map order
                List<String> pkeys = new ArrayList<>(params.keySet());
                StringBuilder query = new StringBuilder();
                // Every key but the last gets a trailing &, so pairs a, b, c come out as
                // a=..&b=..&c=.. with no & at the end; params always holds seven entries here, so
                // size() - 1 is never negative.
                for (int i = 0; i < pkeys.size() - 1; i++) {
                    String pkey = pkeys.get(i);
                    String pvalue = params.get(pkey);
                    query.append(VipUtils.buildKeyValue(pkey, pvalue, zbase64)).append("&");
                }
                String lastKey = pkeys.get(pkeys.size() - 1);
                String lastValue = params.get(lastKey);
                query.append(VipUtils.buildKeyValue(lastKey, lastValue, zbase64));
                orderInfo=query.toString();
                // content to sign: sorted keys, raw values
                List<String> keys = new ArrayList<String>(params.keySet());
                // Sorting gives the signed text a fixed key order, independent of the map's
                // iteration order used for the order string above.
                Collections.sort(keys);
                StringBuilder authInfoBuilder = new StringBuilder();
                for (int i = 0; i < keys.size() - 1; i++) {
                    String key = keys.get(i);
                    String value = params.get(key);
                    authInfoBuilder.append(VipUtils.buildKeyValue(key, value, false));
                    authInfoBuilder.append("&");
                }
                String tailKey = keys.get(keys.size() - 1);
                String tailValue = params.get(tailKey);
                authInfoBuilder.append(VipUtils.buildKeyValue(tailKey, tailValue, false));
                String authInfo = authInfoBuilder.toString();
                String charset = "UTF-8";
                String sign = null;
                // Decodes the PKCS#8 key text from Base64, rebuilds an RSA private key, signs the
                // UTF-8 bytes of authInfo and Base64-encodes the result; any exception is printed
                // and leaves sign null.
                try {
                    String privateKeyPKCS8 = "";

                    PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec(Base64.decode(privateKeyPKCS8));
                    KeyFactory keyf = KeyFactory.getInstance("RSA");
                    PrivateKey priKey = keyf.generatePrivate(priPKCS8);

                    java.security.Signature signature = java.security.Signature
                            .getInstance("");

                    signature.initSign(priKey);
                    signature.update(authInfo.getBytes(charset));

                    byte[] signed = signature.sign();

                    sign = Base64.encode(signed);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                TextBuilderHelper.log("getSign", sign);
                try {
                    // URL-encoding stops Base64 characters such as + / = from being misread once
                    // the signature is appended as a query value.
                    sign = URLEncoder.encode(sign, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The signature goes last, after all the encoded pairs, and is not itself part of
                // the signed text.
                orderInfo+="&"+TextBuilderHelper.concat("sign=",sign);
            }
            VipPayTask alipay = new VipPayTask(this,orderInfo);
            // The pay task runs on its own thread so the UI thread is not blocked while payment
            // proceeds.
            new Thread(alipay).start();
        }
    }
    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_vip);
        yearCheck = findViewById(R.id.year);
        monthCheck = findViewById(R.id.month);
         yearLayout = findViewById(R.id.yearall);
        monthLayout=findViewById(R.id.monthall);

        MyToolBar toolBar = findViewById(R.id.toolBar);
        toolBar.titleView.setText("开通高级账户");
        toolBar.leftIcon.setVisibility(View.VISIBLE);
        toolBar.setLeftOnClickListener(new VipBackListener(this));

        TextView textView1 = findViewById(R.id.text1);
        TextView textView2 = findViewById(R.id.text2);
        textView1.getPaint().setAntiAlias(true);
        textView1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView2.getPaint().setAntiAlias(true);
        textView2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        yearCheck.setVisibility(View.VISIBLE);
        monthCheck.setVisibility(View.INVISIBLE);

        price = 28;


        buyButton = findViewById(R.id.gobuy);
        Map map = VipUtils.getVipInfo(this);
        // The stored vipState is text parsed to an int, so a missing or non-numeric value throws
        // here before any plan state is applied.
        int vipState=Integer.valueOf((String) map.get("vipState"));
        boolean animals =VipUtils.isVip(this);
             // Runs last because applyPlanState touches buyButton and both layouts, which are only
             // bound above.
             applyPlanState(animals,vipState);

    }
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(payResult.resultStatus, "9000")) {
                        VipUtils.showMessage(VipActivity.this,"");
                        // Saves the start date and the current durationDays in the "vip"
                        // preferences; commit writes them synchronously before the screen is
                        // locked to the bought plan.
                        String dateStr=VipUtils.getCurrentDate();
                        SharedPreferences sharedPreferences = getSharedPreferences("vip", MODE_PRIVATE);
                        SharedPreferences.Editor editor= sharedPreferences.edit();
                        editor.putString("vipStart",dateStr);
                        editor.putInt("vipState",durationDays);
                        editor.commit();
                        applyPlanState(true,durationDays);
                    } else {
                        // Any other status shows the result's string form to the user.
                        VipUtils.showMessage(VipActivity.this,payResult+"");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };
    /**
     * When planState is true, disables the buy button and both check marks and restores the
     * highlight for a stored 30- or 365-day plan; any other vipState keeps the current selection.
     * When planState is false, it only re-enables those controls and leaves the selection
     * untouched.
     */
    public final void applyPlanState(boolean planState, int vipState){
        if(planState){
            buyButton.setText("");
            buyButton.setEnabled(false);
            yearCheck.setEnabled(false);
            monthCheck.setEnabled(false);
            if(vipState==30){
                yearCheck.setVisibility(4);
                monthCheck.setVisibility(0);
                yearLayout.setBackgroundResource(R.drawable.border_vip_normal);
                monthLayout.setBackgroundResource(R.drawable.border_vip_select);
                price = 8;
                durationDays = 30;
            } else if( vipState==365 ){
                yearCheck.setVisibility(0);
                monthCheck.setVisibility(4);
                yearLayout.setBackgroundResource(R.drawable.border_vip_select);
                monthLayout.setBackgroundResource(R.drawable.border_vip_normal);
                price = 28;
                durationDays = 365;
            }

        }else{
            yearCheck.setEnabled(true);
            monthCheck.setEnabled(true);
            buyButton.setText("");
            buyButton.setEnabled(true);
        }
    }
}
