/*
 * Translates text between two languages chosen in spinners and keeps the source, the result and
 * both language indices as a Book row. The isScan extra picks the mode: 0 translates passed text
 * and stores nothing, 1 restores a saved row, 2 runs image recognition first. translate() calls
 * the Translator on a worker thread and posts the raw JSON answer to handler, which fills
 * resultEdit on the main thread. Spinner listeners and the swap button change the indices and
 * translate again; onDestroy updates or inserts the row unless delete ran or the mode is 0.
 */
package com.lornevan.scanner.activity;

import app.base.utils.AppUtils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import widget.loading.dialog.LoadingDialog;
import app.ui.popup.ActionCallback;
import app.scan.adapter.SpinnerAdapter;
import app.scan.listener.TranslateActionListener;
import app.scan.listener.TranslateCallbackListener;
import app.scan.listener.TranslateNamedActionListener;
import app.scan.listener.TranslateNamedRemoveListener;
import app.scan.listener.TranslateResultListener;
import app.scan.translate.Translator;

import com.lornevan.scanner.R;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TranslateActivity extends Activity {

    public EditText sourceEdit;
    public EditText resultEdit;
    public Spinner targetSpinner;
    public Spinner resultSpinner;
    /**
     * Indexed by spinner position, so it needs at least as many entries as the R.array.language
     * resource shown in both spinners; the chosen entries are passed to translate as the two
     * language arguments.
     */
    public String[] languages = {"", "", "", "",
            "", "", "", "", "",
            "", "", "", "", ""};
    /**
     * Index selected in resultSpinner and passed as the second language of translate; starts at 1.
     */
    public int resultLanguage =1;
    /**
     * Index selected in targetSpinner; it is passed as the first, source, language argument of
     * translate. Starts at 0.
     */
    public int targetLanguage = 0;
    public Translator trans = new Translator("", "");
    public String title;
    public int position;
    /**
     * Set by delete so onDestroy does not write back the removed row.
     */
    public boolean deleted = false;
    public LoadingDialog loadingDialog;
    public String imagePath;
    /**
     * Value of the isScan extra: 0 plain translation, 1 saved record, 2 recognize an image first;
     * every non-zero value is persisted in onDestroy.
     */
    public int mode;

    /**
     * Built in a field initializer on the main thread, so messages posted from translate's worker
     * thread are handled there and may touch views.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String userInfo = msg.getData().getString("userInfo");
            // The dialog is closed before parsing, so it goes away on success and on failure
            // alike.
            loadingDialog.hide();
            loadingDialog.dismiss();

            String text = "";
            try {
                JSONObject jsonObject = new JSONObject(userInfo);
                JSONArray jsonArray = jsonObject.getJSONArray("trans_result");
                // Each trans_result entry adds its dst text plus a newline; two entries a and b
                // give a, newline, b, newline.
                for(int i = 0; i<jsonArray.length(); i++){
                    JSONObject childJsonObj = jsonArray.getJSONObject(i);
                    text += childJsonObj.getString("dst") + '\n';
                }
                // Reached only when every entry parses; on JSONException, including the empty
                // string sent for a failed call, resultEdit keeps its previous text and a failure
                // toast is shown.
                resultEdit.setText(text);

            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(TranslateActivity.this, "翻译失败", Toast.LENGTH_SHORT).show();
            }


        }
    };
    public void bottomClick(View view){
        // The branches are separate ifs, but each tests a distinct view id, so one click runs at
        // most one of them.
        if (view.getId() == R.id.copy){
            // Copies the source text, not the translation.
            ClipData clipData = ClipData.newPlainText("Label",
                    sourceEdit.getText().toString());
            try {

                ClipboardManager clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(this, "已经复制到剪贴版",
                        Toast.LENGTH_SHORT).show();
            }catch (Exception e){
                Toast.makeText(this, "",
                        Toast.LENGTH_SHORT).show();
            }



        }
        if (view.getId() ==  R.id.share){
            // Sharing uses the translation text, captured when the popup opens.
            final String des = resultEdit.getText().toString();
            LinearLayout mRootView = findViewById(R.id.allLayout);
            View contentView = LayoutInflater.from(this).inflate(R.layout.share_bottom_dialog, null);
            ActionCallback popupWindow = new ActionCallback(this, contentView);
            popupWindow.show(mRootView);
            contentView.findViewById(R.id.share_pop_cancle_btn).setOnClickListener(new TranslateCallbackListener(this,popupWindow));
            contentView.findViewById(R.id.share_weixin_btn).setOnClickListener(new TranslateNamedActionListener(this, des,popupWindow));
            contentView.findViewById(R.id.share_to_weibo).setOnClickListener(new TranslateNamedRemoveListener(this,des,popupWindow));
            contentView.findViewById(R.id.share_to_qq_zone_btn).setOnClickListener(new TranslateActionListener(this,popupWindow));

        }
        if (view.getId() == R.id.delete){
            MyApplication application = (MyApplication) getApplication();
            SQLiteDatabase db = application.getDatabase();
            // Deletes the Book rows matching title and sets deleted before finishing, so onDestroy
            // skips its write.
            db. delete("Book", "title=?", new String[]{title });
            deleted = true;
            Intent intent = new Intent();
            intent.putExtra("position", position);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        if (view.getId() == R.id.changelanguage){
            // Swaps the two indices, so target 0 and result 1 become 1 and 0, moves both spinners
            // to match and translates once in the new direction.
            int changeTarget = targetLanguage;
            targetLanguage = resultLanguage;
            targetSpinner.setSelection(targetLanguage);
            resultLanguage = changeTarget;
            resultSpinner.setSelection(resultLanguage);
            translate(languages[targetLanguage], languages[resultLanguage]);
        }
        if (view.getId() == R.id.navLeft){
            finish();
        }
    }

    /**
     * Static entry points that only forward to the matching instance method on the given activity.
     */
    public static void shareImageFrom(TranslateActivity activity){
        activity.shareImage();
    }
    public static void saveTextAndShareFrom(TranslateActivity activity,String  text){
        activity.saveTextAndShare(text);
    }
    public static void saveNumberedTextAndShareFrom(TranslateActivity activity,String  s){
        activity.saveNumberedTextAndShare(s);
    }
    public final void  shareImage (){
        /****
         * 以下是分享图片部分的代码
         */
        Intent intent = new Intent(Intent.ACTION_SEND);
        /**
         * 设置分享内容的类型
         */
        Uri imageUri = Uri.fromFile(new File(imagePath));
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
            /*
             * 附加打开文件
             */
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);


        startActivity(intent);

        return;
    }
    public final void  saveTextAndShare (String text){
        // The file is named by the timestamp plus data.txt, so a timestamp of 42 gives 42data.txt
        // in the scan folder, and it is then shared.
        String file = AppUtils.timestamp() +"data.txt";
        AppUtils.saveText(text, "/sdcard/扫描/", file);
        shareFile("/sdcard/扫描/" +file);
    }

    public final void saveNumberedTextAndShare(String source) {
        // Same as saveTextAndShare except that the file name is only the timestamp.
        String dist = AppUtils.timestamp() +"";
        AppUtils.saveText(source, "/sdcard/扫描/", dist);
        shareFile("/sdcard/扫描/"+dist);
    }
    public final void shareFile(String value){
        File file = new File(value);
        // Nothing is sent if no file exists at the path.
        if(file.exists()){
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            intent.setType("*/*");
            startActivity(Intent.createChooser(intent, ""));
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);
        Button changeLanguageBtn = findViewById(R.id.changelanguage);
        sourceEdit = findViewById(R.id.targertEditText);
        // The cursor stays hidden until the source text is tapped once.
        sourceEdit.setCursorVisible(false);
        sourceEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sourceEdit.setCursorVisible(true);
            }
        });
        resultEdit = findViewById(R.id.resultEditText);
        targetSpinner = findViewById(R.id.targertspinner);
        String[] stringArray = getResources().getStringArray(R.array.language);
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(this, stringArray);
        targetSpinner.setAdapter(spinnerAdapter);
        // Initial selections are set before the listeners are attached; if the spinners later
        // report these positions, the listeners find them equal to the fields and skip
        // translating.
        targetSpinner.setSelection(targetLanguage);
        TargetSpinnerListener targetSpinnerListener = new TargetSpinnerListener();
        targetSpinner.setOnItemSelectedListener(targetSpinnerListener);
        resultSpinner = findViewById(R.id.resultspinner);
        resultSpinner.setAdapter(spinnerAdapter);
        resultSpinner.setSelection(resultLanguage);
        ResultSpinnerListener resultSpinnerListener = new ResultSpinnerListener();
        resultSpinner.setOnItemSelectedListener(resultSpinnerListener);
        loadingDialog = new LoadingDialog(this);

        Intent intent = getIntent();
        // Default 0 means a caller that passes no isScan gets a plain translation that is not
        // saved.
        mode = intent.getIntExtra("isScan",0);
        if (mode == 0){
            String text = intent.getStringExtra("text");
            imagePath = getIntent().getStringExtra("imagepath");
            sourceEdit.setText(text);
            // Mode 0 translates right away with the default indices 0 and 1.
            translate(languages[targetLanguage], languages[resultLanguage]);

        }else if (mode == 1){
            imagePath = getIntent().getStringExtra("imagepath");
            position = getIntent().getIntExtra("position",0);
            title = getIntent().getStringExtra("title");
            // Restores the saved indices, defaulting to 0 and 1, together with both saved texts,
            // and does not request a new translation.
            targetLanguage = getIntent().getIntExtra("targert",0);
            resultLanguage = getIntent().getIntExtra("result",1);
            targetSpinner.setSelection(targetLanguage);
            resultSpinner.setSelection(resultLanguage);
            sourceEdit.setText(getIntent().getStringExtra("des"));
            resultEdit.setText(getIntent().getStringExtra("resultStr"));
        }else if(mode == 2){
           imagePath = getIntent().getStringExtra("filePath");
            loadingDialog.show("");
            // Recognition runs asynchronously; its result goes to TranslateResultListener, which
            // holds this activity.
            AppUtils.recognizeImage(this, imagePath, new TranslateResultListener(this));
            // For a non-VIP user each recognition lowers the stored OCR count by 1, so 5 becomes
            // 4, and targetSpinner and the swap button are disabled, leaving only the result
            // language changeable.
            if (!AppUtils.isVip(this)){

                AppUtils.setOcrCount(this, AppUtils.getOcrCount(this) - 1);
                targetSpinner.setEnabled(false);
                changeLanguageBtn.setEnabled(false);
            }else {
                targetSpinner.setEnabled(true);
                changeLanguageBtn.setEnabled(true);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication application = (MyApplication) getApplication();
        SQLiteDatabase db = application.getDatabase();
        ContentValues values = new ContentValues();

        // Mode 0 and deleted records are never written; mode 1 updates the row by title and any
        // other mode inserts a new one.
        if (mode != 0 && deleted == false){
            if (mode == 1){

                values.put("des", sourceEdit.getText().toString());
                values.put("resultStr", resultEdit.getText().toString());
                values.put("targert",targetLanguage);
                values.put("result",resultLanguage);
                db. update("Book", values, "title=?", new String[]{title });

            }else {
                // New rows take the timestamp as title and tag 2, with both texts and both
                // language indices.
                values.put("title", "" + AppUtils.timestamp());
                values.put("imagepath",imagePath);
                values.put("des", sourceEdit.getText().toString());
                values.put("targert",targetLanguage);
                values.put("result",resultLanguage);
                values.put("resultStr", resultEdit.getText().toString());
                values.put("tag",2);
                db.insert("Book", null, values);
            }
            // Opens a query over the whole table and closes it at once without reading any rows.
            db.query("Book", null, null, null, null, null, null, null).close();
        }
    }

    public class TargetSpinnerListener implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            String target = "";
            target +=";;"+pos;
            // Only a real change translates again, so a selection callback that repeats the
            // current index, as after the swap or a setSelection in onCreate, does not send a
            // second request.
            if(pos != targetLanguage){
                targetLanguage = pos;
                translate(languages[targetLanguage], languages[resultLanguage]);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }
    public class ResultSpinnerListener implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            // Same guard as the target listener: translate only when the index actually changes.
            if(pos != resultLanguage){
                resultLanguage = pos;
                translate(languages[targetLanguage], languages[resultLanguage]);
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }
    public final void translate(String sourceLanguage,String targetLanguage){
        // Each call shows the dialog and starts its own thread, so overlapping calls each post a
        // result and the last to arrive sets resultEdit.
        loadingDialog.show("");


        new Thread(){
            @Override
            public void run() {

                // The call runs on this worker thread so the main thread does not wait on it; the
                // source text is read when the thread runs, not when translate was called.
                String userInfo = trans.translate(sourceEdit.getText().toString(), sourceLanguage, targetLanguage);


                if (TextUtils.isEmpty(userInfo)) {
                    // handled as an unreadable answer: the loading dialog closes and the failure shows
                    userInfo = "";
                }

                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("userInfo", userInfo);
                msg.setData(bundle);
                // The answer travels in the message bundle under userInfo, the key handleMessage
                // reads.
                handler.sendMessage(msg);
            }
        }.start();
    }
}
