/*
 * Shows the recognized text for one image in an editable field and keeps that text in the Book
 * table of the application's database. When launched with the Edit extra set to 1, it loads an
 * existing record's text, image path, title and list position from the intent. Otherwise it
 * decodes the image at filePath and starts recognition at once, with a RecognizerOcrListener
 * receiving the result. BottomAction handles the bottom bar buttons: translate, accurate
 * re-recognition, share, image comparison, delete and copy. Unless delete has already removed the
 * row, onDestroy writes the text back, updating by title in edit mode or inserting a new row
 * otherwise.
 */
package com.lornevan.scanner.activity;

import app.base.utils.AppUtils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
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

import app.scan.listener.RecognizerBackListener;
import app.scan.listener.RecognizerCallbackListener;
import app.scan.listener.RecognizerNamedActionListener;
import app.scan.listener.RecognizerNamedRemoveListener;
import app.scan.listener.RecognizerOcrListener;
import app.scan.listener.RecognizerShareListener;
import app.scan.listener.DialogCancelListener;
import app.scan.listener.VipUpgradeListener;

import app.scan.ocr.OcrCallbackAdapter;
import app.scan.main.dialog.VipDialog;
import app.ui.popup.ActionCallback;

import widget.loading.dialog.LoadingDialog;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.github.chrisbanes.photoview.PhotoView;
import com.lornevan.scanner.R;
import com.lornevan.scanner.view.MyToolBar;

import java.io.File;
import java.util.Date;

public class RecognizerActivity extends Activity{
    public EditText resultText;
    public LinearLayout allLayout;
    public LoadingDialog loadingDialog;
    public Bitmap sourceBitmap;
    /**
     * Set by the delete action so that onDestroy does not update or re-insert a row that was just
     * removed.
     */
    public boolean deleted=false;
    public String imagePath;
    public PhotoView photoView;
    /**
     * Tracks whether the source image is shown alongside the text; it is flipped by the compare
     * button and starts false, which matches the views onCreate hides.
     */
    public boolean imageVisible=false;
    /**
     * 1 means an existing record was opened for editing; any other value, including the default 0
     * when the extra is missing, is treated as a new scan.
     */
    public int editMode;
    /**
     * Row key in edit mode, used as the where argument for both update and delete, so every Book
     * row with this title is affected.
     */
    public String title;
    /**
     * List position received from the launching intent and returned unchanged in the delete
     * result.
     */
    public int position;
    public ScrollView scrollView;

    /**
     * Static forwarders that let code holding an activity reference start either text-sharing
     * path.
     */
    public static void callShareTimestampedText(RecognizerActivity activity, String text) {
        activity.shareTimestampedText(text);
    }

    public static void callShareNumberedText(RecognizerActivity activity, String text) {
        activity.shareNumberedText(text);
    }

    public void BottomAction(View view) {
        switch (view.getId()){
            case R.id.translate:
                // Reads the current text, including any user edits, and passes it with the image
                // path; isScan is set to 0 for TranslateActivity.
                String des=resultText.getText().toString();

                Intent intent=new Intent(this,TranslateActivity.class);
                intent.putExtra("isScan",0);
                intent.putExtra("text",des);
                intent.putExtra("imagepath",imagePath);
                startActivity(intent);
                break;
            case R.id.accurate:
                // Non-VIP users get the upgrade dialog. VIP users get the loading dialog first,
                // then the same image file is sent again to the accurate recognition call. The
                // result comes back asynchronously through the same listener type that onCreate
                // uses for the first pass.
                if (AppUtils.isVip(this)){
                    loadingDialog.show("");
                    RecognizerOcrListener ocrListener=new RecognizerOcrListener(this);
                    GeneralParams params=new GeneralParams();
                    // Requests text direction detection, vertex locations and small-granularity
                    // results.
                    params.setDetectDirection(true);
                    params.setVertexesLocation(true);
                    params.setRecognizeGranularity("small");
                    params.setImageFile(new File(imagePath));
                    OCR.getInstance(this).recognizeAccurateBasic(params,new OcrCallbackAdapter(ocrListener));

                }else {

                    VipDialog vipDialog=new VipDialog(this,R.style.DialogTheme);
                    vipDialog.message="使用该功能需要升级为高级账户";
                    vipDialog.show();
                    vipDialog.setListener(new VipUpgradeListener(this,vipDialog));
                    vipDialog.setListener(new DialogCancelListener(this,vipDialog));
                }
                break;
            case R.id.share:
                // Captures the text when the sheet opens; two of the sheet's listeners receive
                // this string, so later edits are not seen by them.
                final String texts=resultText.getText().toString();
                // Inflated without a parent; ActionCallback displays it over allLayout before the
                // buttons inside it are wired.
                View contentView=LayoutInflater.from(this).inflate(R.layout.share_bottom_dialog,null);

                ActionCallback actionCallback=new ActionCallback(this,contentView);
                actionCallback.show(allLayout);
                contentView.findViewById(R.id.share_pop_cancle_btn).setOnClickListener(new RecognizerCallbackListener(this,actionCallback));
                contentView.findViewById(R.id.share_weixin_btn).setOnClickListener(new RecognizerNamedActionListener(this,texts,actionCallback));
                contentView.findViewById(R.id.share_to_weibo).setOnClickListener(new RecognizerNamedRemoveListener(this,texts,actionCallback));
                contentView.findViewById(R.id.share_to_qq_zone_btn).setOnClickListener(new RecognizerShareListener(this,actionCallback));
                break;
            case R.id.duibi:
                // Shows or hides the scroll container and the image together, so both always
                // follow imageVisible.
                imageVisible=!imageVisible;
                if (imageVisible){
                    scrollView.setVisibility(View.VISIBLE);
                    photoView.setVisibility(View.VISIBLE);
                }else {
                    photoView.setVisibility(View.GONE);
                    scrollView.setVisibility(View.GONE);
                }
                break;
            case R.id.delete:
                // Deletes the matching Book rows, sets deleted so onDestroy skips its save, and
                // returns RESULT_OK with the original position before finishing.
                SQLiteDatabase database = ((MyApplication) getApplication()).getDatabase();
                database.delete("Book","title=?",new String[]{title});
                deleted=true;
                Intent resultIntent=new Intent();
                resultIntent.putExtra("position",position);
                setResult(RESULT_OK,resultIntent);
                finish();

                break;
            case R.id.copy:
                // Copies the current text as plain text; the success toast appears only if setting
                // the primary clip did not throw.
                ClipData clipData = ClipData.newPlainText("Label", resultText.getText().toString());
                try {
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(clipData);
                    Toast.makeText(this,"已经复制到剪贴版",Toast.LENGTH_SHORT).show();
                }catch (Exception e){
                    Toast.makeText(this,"",Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recognizer);
        MyToolBar myToolBar = findViewById(R.id.toolBar);
        myToolBar.titleView.setText("");
        myToolBar.leftIcon.setVisibility(View.VISIBLE);
        myToolBar.setLeftOnClickListener(new RecognizerBackListener(this));
        resultText = findViewById(R.id.recTextView);
        // The cursor stays hidden until the field is tapped, at which point the click listener
        // below turns it on.
        resultText.setCursorVisible(false);
        resultText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultText.setCursorVisible(true);
            }
        });
        allLayout=findViewById(R.id.allLayout);
        Intent intent=getIntent();
        editMode=intent.getIntExtra("Edit",0);
        loadingDialog=new LoadingDialog(this);
        if (editMode==1){
            // Edit mode takes the stored record fields from the intent; no recognition runs and no
            // OCR count is spent.
            imagePath=intent.getStringExtra("imagepath");
            String des=intent.getStringExtra("des");
            title=intent.getStringExtra("title");
            position=intent.getIntExtra("position",0);
            resultText.setText(des);
            sourceBitmap = BitmapFactory.decodeFile(imagePath);

        }else {
            // A new scan reads its path from filePath, shows the loading dialog and starts
            // recognition immediately. For non-VIP users the stored OCR count drops by one each
            // time, before any result arrives.
            imagePath=getIntent().getStringExtra("filePath");
            sourceBitmap= BitmapFactory.decodeFile(imagePath);
            loadingDialog.show("");
            AppUtils.recognizeImage(this, imagePath, new RecognizerOcrListener(this));
            if (!AppUtils.isVip(this)){
                AppUtils.setOcrCount(this, AppUtils.getOcrCount(this)-1);
            }
        }
        scrollView=findViewById(R.id.scroll);
        scrollView.setVisibility(View.GONE);
        photoView=findViewById(R.id.showImage);
        // The bitmap is set on the image view up front, so the compare toggle only has to change
        // visibility.
        photoView.setImageBitmap(sourceBitmap);
        photoView.setVisibility(View.GONE);
    }

    /**
     * Writes the text to a file in the scan folder, named from Date.toString followed by data.txt,
     * then shares it. Because of the default Date format, the name contains spaces and colons.
     */
    public final void shareTimestampedText(String text){
        String timestamp=new Date(System.currentTimeMillis())+"";
        String filePath="/sdcard/扫描/";
        String filename=timestamp+"data.txt";
        AppUtils.saveText(text,filePath,filename);
        shareFile(filePath+filename);
    }
    /**
     * Same flow as shareTimestampedText, but the file is named only with AppUtils.timestamp(),
     * with no extension.
     */
    public final void shareNumberedText(String text){
        String filePath="/sdcard/扫描/";
        String filename=AppUtils.timestamp()+"";
        AppUtils.saveText(text,filePath,filename);
        shareFile(filePath+filename);
    }
    /**
     * Sends the file as EXTRA_STREAM with a file-scheme Uri and a wildcard MIME type through a
     * chooser with an empty title.
     */
    public final void shareFile(String path){
        Intent intent = new Intent(Intent.ACTION_SEND);
        File f=new File(path);
        Uri uri=Uri.fromFile(f);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("*/*");
        startActivity(Intent.createChooser(intent, ""));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //这里的逻辑就是保存编辑的文字至本地
        SQLiteDatabase sqLiteDatabase = ((MyApplication) getApplication()).getDatabase();
        ContentValues values = new ContentValues();
        // Skipped after delete so the removed row is neither updated nor re-created.
        if (!deleted) {
            // Edit mode rewrites only des on the rows matching title; imagepath and tag keep their
            // stored values.
            if (editMode==1){
                values.put("des",resultText.getText().toString());
                sqLiteDatabase.update("Book", values, "title=?", new String[]{title});
            }else {
                // A new record gets a timestamp string as its title, which later edit sessions use
                // as the row key. Tag 0 marks a text record, while ScanActivity writes tag 1 for
                // its image records.
                values.put("title",new StringBuilder("").append(AppUtils.timestamp()).toString());

                values.put("imagepath", imagePath);
                values.put("des", resultText.getText().toString());
                values.put("tag", 0);
                sqLiteDatabase.insert("Book", null, values);

            }
            sqLiteDatabase.query("Book", null, null, null, null, null, null, null).close();
        }
    }
}
