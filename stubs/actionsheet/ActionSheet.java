// Stand-in for the action sheet library's (not served) sheet: a Dialog listing the items and the
// cancel item as clickable TextViews; a click dismisses it and calls the item's listener.
package actionsheet;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionSheet {
    public final Activity activity;
    /** The dialog last shown by show(...). */
    public Dialog dialog;

    public ActionSheet(Activity activity) {
        this.activity = activity;
    }

    public void show(String title, boolean cancelable, ActionSheetItem cancelItem, ActionSheetItem... items) {
        final Dialog shown = new Dialog(activity);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        ActionSheetItem[] all = java.util.Arrays.copyOf(items, items.length + 1);
        all[items.length] = cancelItem;
        for (final ActionSheetItem item : all) {
            if (item == null) {
                continue;
            }
            TextView view = new TextView(activity);
            view.setText(item.text);
            if (item.textColor != 0) {
                view.setTextColor(item.textColor);
            }
            view.setPadding(40, 30, 40, 30);
            view.setOnClickListener(v -> {
                shown.dismiss();
                if (item.listener != null) {
                    item.listener.onItemClick(item);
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
