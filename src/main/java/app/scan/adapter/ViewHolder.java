/*
 * Holds the child views of one list row so a reused row skips repeated lookups.
 */
package app.scan.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    public ImageView image;
    public TextView name;
    public TextView description;
    public CheckBox checkBox;
}
