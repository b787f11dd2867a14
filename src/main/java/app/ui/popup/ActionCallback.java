/*
 * A focusable popup as wide as the screen and as tall as its content, shown against the bottom
 * edge of the parent's window.
 */
package app.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup of the given content view along the bottom of the screen.
 */
public class ActionCallback extends PopupWindow {

    public ActionCallback(Context context, View contentView) {
        // The last argument makes the popup focusable, so it takes key events such as back while
        // shown.
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // With a background set and outside touches enabled, a touch outside the popup dismisses
        // it.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(android.R.color.white)));
        setOutsideTouchable(true);
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
