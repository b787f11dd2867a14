// Stand-in for the action sheet library's (not served) sheet: a Dialog listing the items and the
// cancel item as clickable TextViews; a click dismisses it and calls the item's listener.
package c.a.a;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

public class d_2 {
    public final Activity activity;
    /** The dialog last shown by a(...). */
    public Dialog dialog;

    public d_2(Activity activity) {
        this.activity = activity;
    }

    public void a(String title, boolean cancelable, b_2 cancelItem, b_2... items) {
        final Dialog shown = new Dialog(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        b_2[] all = java.util.Arrays.copyOf(items, items.length + 1);
        all[items.length] = cancelItem;
        for (final b_2 item : all) {
            if (item == null) {
                continue;
            }
            TextView view = new TextView(activity);
            view.setText(item.text);
            if (item.d != 0) {
                view.setTextColor(item.d);
            }
            view.setPadding(40, 30, 40, 30);
            view.setOnClickListener(v -> {
                shown.dismiss();
                if (item.listener != null) {
                    item.listener.a(item);
                }
            });
            list.addView(view);
        }
        shown.setTitle(title);
        shown.setCancelable(cancelable);
        shown.setContentView(list);
        shown.show();
        dialog = shown;
    }
}
