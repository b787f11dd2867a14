/*
 * Builds a reusable title bar as a LinearLayout that inflates its own children and exposes them as
 * public fields for callers to restyle. Every constructor stores the context and runs initViews,
 * which routes clicks from four children to two listener fields. leftIcon and leftIconAlt share
 * the left listener, and rightButton and rightIconAlt share the right one; callers set these
 * through the setters at any time after construction.
 */
package com.lornevan.scanner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lornevan.scanner.R;

public class MyToolBar extends LinearLayout {

    public Context context;
    public ImageView leftIcon;
    public Button rightButton;
    public TextView titleView;
    public ImageView rightIconAlt;
    public ImageView leftIconAlt;
    public LeftClickListener leftClickListener;
    public RightClickListener rightClickListener;

    public MyToolBar(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public MyToolBar(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
        initViews();
    }

    public MyToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public MyToolBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        // Passing this as root attaches the inflated children to the toolbar itself, so the
        // returned view is the toolbar and the lookups below search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.tabbar,this);
        leftIcon = view.findViewById(R.id.navLeft);
        rightButton = view.findViewById(R.id.navRight);
        titleView = view.findViewById(R.id.navTitle);
        rightIconAlt = view.findViewById(R.id.navRight2);
        leftIconAlt = view.findViewById(R.id.navLeft2);

        // By default only leftIcon shows. rightIconAlt is INVISIBLE, so it still holds its space
        // in the row, while GONE views take none.
        leftIconAlt.setVisibility(View.GONE);
        leftIcon.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.GONE);
        rightIconAlt.setVisibility(View.INVISIBLE);

        // The listener field is read at click time rather than captured here, so a setter call
        // made after construction still takes effect; with no listener set, the click is ignored.
        rightIconAlt.setOnClickListener(v -> {
            if(rightClickListener!=null) rightClickListener.onRightClick();
        });
        leftIcon.setOnClickListener(v -> {
            if(leftClickListener!=null) leftClickListener.onLeftClick();
        });
        leftIconAlt.setOnClickListener(v -> {
            if(leftClickListener!=null) leftClickListener.onLeftClick();
        });
        rightButton.setOnClickListener(v -> {
            if(rightClickListener!=null) rightClickListener.onRightClick();
        });

    }

    public void setLeftOnClickListener(LeftClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void setRightOnClickListener(RightClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    public interface RightClickListener{
        void onRightClick();
    }

    public interface LeftClickListener{
        void onLeftClick();
    }
}
