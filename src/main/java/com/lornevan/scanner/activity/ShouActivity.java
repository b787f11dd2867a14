/*
 * Shows the text recognized from a handwriting image beside that image, and lets the user copy,
 * translate, share or delete it. onCreate either loads a saved record from the intent extras (Edit
 * == 1) or starts handwriting OCR on the passed file, with a loading dialog shown. BottomAction
 * dispatches the bottom bar clicks, and the static ...From helpers forward to the share methods.
 * onDestroy writes the current text to the Book table, updating by title in edit mode or inserting
 * a new row otherwise, unless delete set the deleted flag first.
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import widget.loading.dialog.LoadingDialog;
import app.ui.popup.ActionCallback;
import app.scan.listener.OcrResultCallback;
import app.scan.listener.ShouActionListener;
import app.scan.listener.ShouBackListener;
import app.scan.listener.ShouCallbackListener;
import app.scan.listener.ShouNamedActionListener;
import app.scan.listener.ShouNamedRemoveListener;
import app.scan.ocr.OcrCallbackAdapter;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.github.chrisbanes.photoview.PhotoView;
import com.lornevan.scanner.R;
import com.lornevan.scanner.view.MyToolBar;

import java.io.File;

public class ShouActivity extends Activity {
    public EditText recognizedText;
    public ScrollView scrollView;
    public PhotoView imageView;
    /**
     * Toggled by the comparison button; true means the text scroll view and the image are both
     * shown, and both start hidden in onCreate.
     */
    public boolean detailVisible = false;
    /**
     * Set by delete so onDestroy skips writing a row that was just removed.
     */
    public boolean deleted = false;
    public String imagePath;
    /**
     * 1 when opened on a saved record from the Edit extra, anything else for a fresh scan;
     * onDestroy uses it to choose between update and insert.
     */
    public int editMode;
    public LoadingDialog loadingDialog;
    /**
     * Key of the saved row in the Book table; only set in edit mode, and used as the where
     * argument for update and delete.
     */
    public String title;
    /**
     * Index from the opening intent, handed back in the result intent after delete.
     */
    public int position;


    public void BottomAction(View view){
        switch (view.getId()){
            case R.id.duibi:
                // Flips the flag and applies it to both views at once, so they always show or hide
                // together.
                detailVisible = !detailVisible;
                if (detailVisible){
                    scrollView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                }else {
                    scrollView.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                }
                break;
            case R.id.delete:
                MyApplication application = (MyApplication) getApplication();
                SQLiteDatabase db = application.getDatabase();
                // Removes every Book row whose title matches, then marks deleted before finishing
                // so onDestroy neither updates nor re-inserts it.
                db. delete("Book", "title=?", new String[]{title });
                deleted = true;
                Intent intent = new Intent();
                intent.putExtra("position", position);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.translate:
                String originalText =  recognizedText.getText().toString();
                Intent translateIntent = new Intent(this, TranslateActivity.class);
                // isScan 0 makes TranslateActivity translate the passed text at once and never
                // store a row of its own.
                translateIntent.putExtra("isScan",0);
                translateIntent.putExtra("text",originalText);
                startActivity(translateIntent);
                break;
            case R.id.share:
                final String des = recognizedText.getText().toString();
                LinearLayout mRootView = findViewById(R.id.allLayout);
                View contentView = LayoutInflater.from(this).inflate(R.layout.share_bottom_dialog, null);
                // The popup is anchored on the root layout; each of its four buttons gets a
                // listener holding this activity and the popup, and the two that take des get the
                // text as it was when the popup opened.
                ActionCallback popupWindow = new ActionCallback(this, contentView);
                popupWindow.show(mRootView);
                contentView.findViewById(R.id.share_pop_cancle_btn).setOnClickListener(new ShouCallbackListener(this,popupWindow));
                contentView.findViewById(R.id.share_weixin_btn).setOnClickListener(new ShouNamedActionListener(this, des,popupWindow));
                contentView.findViewById(R.id.share_to_weibo).setOnClickListener(new ShouNamedRemoveListener(this,des,popupWindow));
                contentView.findViewById(R.id.share_to_qq_zone_btn).setOnClickListener(new ShouActionListener(this,popupWindow));
                break;
            case R.id.copy:
                ClipData clipData = ClipData.newPlainText("Label",
                        recognizedText.getText().toString());
                try {
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setPrimaryClip(clipData);
                    Toast.makeText(this, "已经复制到剪贴版",
                            Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(this, "",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Static entry points that only forward to the matching instance method on the given activity.
     */
    public static void shareImageFrom(ShouActivity activity){
        activity.shareImage();
    }
    public static void saveTextAndShareFrom(ShouActivity activity,String  text){
        activity.saveTextAndShare(text);
    }
    public static void saveNumberedTextAndShareFrom(ShouActivity activity,String  s){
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
        // The file name is the timestamp followed by data.txt, so a timestamp of 42 gives
        // 42data.txt in the fixed scan folder, which is then shared by full path.
        String file = AppUtils.timestamp() +"data.txt";
        AppUtils.saveText(text, "/sdcard/扫描/", file);
        shareFile("/sdcard/扫描/" +file);
    }

    public final void saveNumberedTextAndShare(String source) {
        // Same as saveTextAndShare except that the file name is the timestamp alone, with no
        // extension.
        String dist = AppUtils.timestamp() +"";
        AppUtils.saveText(source, "/sdcard/扫描/", dist);
        shareFile("/sdcard/扫描/"+dist);
    }
    public final void shareFile(String value){
        File file = new File(value);
        // If no file exists at the path, nothing is sent and the user gets no message.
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
        setContentView(R.layout.activity_shou);
        recognizedText = findViewById(R.id.recTextView);
        // The cursor stays hidden until the text is tapped once, after which it remains visible.
        recognizedText.setCursorVisible(false);
        recognizedText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recognizedText.setCursorVisible(true);

            }
        });
        loadingDialog = new LoadingDialog(this);
        MyToolBar toolBar = findViewById(R.id.toolBar);
        toolBar.titleView.setText("");
        toolBar.leftIcon.setVisibility(View.VISIBLE);
        toolBar.setLeftOnClickListener(new ShouBackListener(this));
        Intent intent = getIntent();
        // A missing extra defaults to 0, so a caller that does not pass Edit starts a new scan.
        editMode = intent.getIntExtra("Edit",0) ;
        if (editMode == 1){
            imagePath = intent.getStringExtra("imagepath");
            String text = intent.getStringExtra("des");
            title = intent.getStringExtra("title");
            position = intent.getIntExtra("position",0);
            recognizedText.setText(text);

        }else {
            imagePath = getIntent().getStringExtra("filePath");
            // Recognition runs asynchronously through the SDK, so the loading dialog is shown here
            // and the result reaches OcrResultCallback, which holds this activity, through the
            // adapter.
            loadingDialog.show("");
            OcrResultCallback resultCallback = new OcrResultCallback(this);
            OcrRequestParams params = new OcrRequestParams();
            params.setImageFile(new File(imagePath));
            OCR.getInstance(this).recognizeHandwriting(params,
                    new OcrCallbackAdapter(resultCallback));
        }
        // Runs in both modes, so imagePath must name a readable image; the bitmap backs the
        // comparison view.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        scrollView = findViewById(R.id.scroll);
        scrollView.setVisibility(View.GONE);

        imageView = findViewById(R.id.showImage);
        imageView.setImageBitmap(bitmap);
        imageView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication application = (MyApplication) getApplication();
        SQLiteDatabase db = application.getDatabase();
        ContentValues values = new ContentValues();

        // A deleted record is not written back; otherwise edit mode rewrites only des for the row
        // with this title.
        if (deleted == false){
            if (editMode == 1){

                values.put("des", recognizedText.getText().toString());
                db. update("Book", values, "title=?", new String[]{title });

            }else {
                // A new scan gets the timestamp as its title and tag 4, alongside the image path
                // and the text.
                values.put("title", "" + AppUtils.timestamp());
                values.put("imagepath",imagePath);
                values.put("des", recognizedText.getText().toString());
                values.put("tag",4);
                db.insert("Book", null, values);
            }
            // Opens a query over the whole table and closes it at once without reading any rows.
            db.query("Book", null, null, null, null, null, null, null).close();
        }
    }
}
