/*
 * Renders a String array for a spinner with two looks: the closed spinner shows white 15sp text,
 * while each drop-down row gets a light grey background with grey 14sp text. Both methods reuse
 * convertView when given, otherwise inflate a platform layout, then fill its text1 view from the
 * array by position.
 */
package app.scan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class SpinnerAdapter extends ArrayAdapter<String> {
    public Context context;
    /**
     * Indexed directly by position, so it has to hold the same entries passed to the superclass.
     */
    public String[] items;

    public SpinnerAdapter(Context context, String[] items) {
        super(context, android.R.layout.simple_spinner_item, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (convertView == null) {
            // Passing parent with false gives the row proper layout parameters without adding it
            // to parent.
            v = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }
        v.setBackgroundColor(Color.parseColor("#EDEDED")); // 设置整个下拉视图的背景色
        TextView con = v.findViewById(android.R.id.text1);//设置下拉视图文字
        con.setText(items[position]);
        con.setTextSize(14);
        con.setTextColor(Color.parseColor("#686868"));
        return v;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (convertView == null) {
            v = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false);
        }
        TextView txtSpinner = v.findViewById(android.R.id.text1);
        txtSpinner.setText(items[position]);
        txtSpinner.setTextSize(15);
        txtSpinner.setTextColor(Color.WHITE);
        return v;
    }
}
