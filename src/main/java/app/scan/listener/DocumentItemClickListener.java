/*
 * Handles taps on the document list in two modes. In select mode, a tap toggles the item's checked
 * flag, keeps the activity's selectedCount and count label in step, and redraws the list.
 * Otherwise, the item's type picks which screen reopens the document. The item's fields and its
 * list position are passed as extras, and the screen is started for a result under the activity's
 * requestCode.
 */
package app.scan.listener;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import textutil.TextBuilderHelper;
import app.scan.main.model.DocumentItem;

import com.lornevan.scanner.activity.DocumentActivity2;
import com.lornevan.scanner.activity.IdentifyActivity;
import com.lornevan.scanner.activity.RecognizerActivity;
import com.lornevan.scanner.activity.ScanActivity;
import com.lornevan.scanner.activity.ShouActivity;
import com.lornevan.scanner.activity.TranslateActivity;

public class DocumentItemClickListener implements AdapterView.OnItemClickListener{
    public final DocumentActivity2 activity;


    public DocumentItemClickListener(DocumentActivity2 activity) {
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent;
        // selectMode is flipped by DocumentSelectListener, which also clears every checked flag
        // and resets the count to 0, so counting here starts from a known state.
        if (activity.selectMode) {
            // Both branches change the counter together with the flag, so selectedCount tracks the
            // number of checked rows. For example, tapping two unchecked rows and then one of them
            // again leaves the count at 1.
            if (activity.items.get(position).checked) {
                activity.selectedCount--;
                // The int is turned into text before setText, because TextView.setText(int) would
                // treat a bare int as a string resource id.
                activity.countView.setText(TextBuilderHelper.wrap("").append(activity.selectedCount).toString());
                activity.items.get(position).checked=false;
            } else {
                activity.selectedCount++;
                activity.countView.setText(TextBuilderHelper.wrap("").append(activity.selectedCount).toString());
                activity.items.get(position).checked=true;
            }
            // notifyDataSetChanged makes the adapter redraw its rows, so each checkbox reflects
            // the updated checked flag.
            activity.adapter.notifyDataSetChanged();
        } else {
            DocumentItem item = activity.items.get(position);
            // Type codes 0 to 4 open RecognizerActivity, ScanActivity, TranslateActivity,
            // IdentifyActivity and ShouActivity respectively. Any other type falls to default and
            // nothing opens.
            switch (item.type) {
                case 0:
                    intent = new Intent(activity, RecognizerActivity.class);
                    intent.putExtra("imagepath", item.imagePath);
                    intent.putExtra("title", item.title);
                    intent.putExtra("des", item.description);
                    intent.putExtra("Edit", 1);
                    intent.putExtra("position", position);

                    activity.startActivityForResult(intent, activity.requestCode);
                    break;
                case 1:
                    intent = new Intent(activity, ScanActivity.class);
                    intent.putExtra("imagepath", item.imagePath);
                    intent.putExtra("title", item.title);
                    intent.putExtra("des", item.description);
                    // The scan and translate branches also pass target under the key spelled
                    // targert, so the receiving screens must read that exact key.
                    intent.putExtra("targert", item.target);
                    intent.putExtra("Edit", 1);
                    intent.putExtra("position", position);

                    activity.startActivityForResult(intent, activity.requestCode);
                    break;
                case 2:
                    // This branch differs from the others: it sends result, resultStr and an
                    // isScan flag of 1 instead of the Edit flag.
                    intent = new Intent(activity, TranslateActivity.class);
                    intent.putExtra("imagepath", item.imagePath);
                    intent.putExtra("title", item.title);
                    intent.putExtra("des", item.description);
                    intent.putExtra("targert", item.target);
                    intent.putExtra("result", item.result);
                    intent.putExtra("resultStr", item.resultStr);
                    intent.putExtra("isScan", 1);
                    intent.putExtra("position", position);

                    activity.startActivityForResult(intent, activity.requestCode);
                    break;
                case 3:
                    // The identify branch forwards resultStr alongside the Edit flag, unlike the
                    // recognizer and ShouActivity branches.
                    intent = new Intent(activity, IdentifyActivity.class);
                    intent.putExtra("imagepath", item.imagePath);
                    intent.putExtra("title", item.title);
                    intent.putExtra("des", item.description);
                    intent.putExtra("resultStr", item.resultStr);
                    intent.putExtra("Edit", 1);
                    intent.putExtra("position", position);

                    activity.startActivityForResult(intent, activity.requestCode);
                    break;
                case 4:
                    intent = new Intent(activity, ShouActivity.class);
                    intent.putExtra("imagepath", item.imagePath);
                    intent.putExtra("title", item.title);
                    intent.putExtra("des", item.description);
                    intent.putExtra("Edit", 1);
                    intent.putExtra("position", position);

                    activity.startActivityForResult(intent, activity.requestCode);
                    break;
                default:
                    break;
            }

        }
    }
}
