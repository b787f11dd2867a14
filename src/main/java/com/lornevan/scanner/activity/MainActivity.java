/*
 * The two-step flow is tracked only through request codes: PICK + i opens the picker for button i,
 * CROP + i opens cropping for it, and the crop's result opens SCREENS[i]. BUTTONS and SCREENS must
 * stay in the same order and length.
 */
package com.lornevan.scanner.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lornevan.scanner.R;

/**
 * The launcher: each function button picks an image, has it cropped, then opens its screen on
 * the cropped file; the other buttons open the documents list and the settings.
 */
public class MainActivity extends Activity {
    /**
     * With five screens, pick codes run 100 to 104 and crop codes 200 to 204; the ranges stay
     * apart while there are fewer than 100 screens.
     */
    public static final int PICK = 100;
    public static final int CROP = 200;
    public static final Class<?>[] SCREENS = {ScanActivity.class, RecognizerActivity.class,
            ShouActivity.class, TranslateActivity.class, PreviewActivity.class};
    public static final int[] BUTTONS = {R.id.btnScan, R.id.btnRecognize, R.id.btnShou,
            R.id.btnTranslate, R.id.btnPreview};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int i = 0; i < BUTTONS.length; i++) {
            // Copied to a final local so each click lambda keeps its own index.
            final int screen = i;
            findViewById(BUTTONS[i]).setOnClickListener(v -> {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, PICK + screen);
            });
        }
        findViewById(R.id.btnDocuments).setOnClickListener(
                v -> startActivity(new Intent(this, DocumentActivity2.class)));
        findViewById(R.id.btnSettings).setOnClickListener(
                v -> startActivity(new Intent(this, SettingActivity.class)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop ends the flow without any message.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Crop codes are checked first because they are also at least PICK; 203 opens SCREENS[3],
        // TranslateActivity.
        if (requestCode >= CROP) {
            Intent intent = new Intent(this, SCREENS[requestCode - CROP]);
            intent.putExtra("filePath", data.getStringExtra("filePath"));
            // Only the translate screen is given isScan, with value 2.
            if (SCREENS[requestCode - CROP] == TranslateActivity.class) {
                intent.putExtra("isScan", 2);
            }
            startActivity(intent);
        } else if (requestCode >= PICK) {
            Intent crop = new Intent(this, CropActivity.class);
            crop.setData(data.getData());
            // Pick code 101 becomes crop code 201, carrying screen index 1 into the next step.
            startActivityForResult(crop, CROP + requestCode - PICK);
        }
    }
}
