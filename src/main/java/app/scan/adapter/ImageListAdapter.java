/*
 * Fills list rows from a list of DocumentItem values: each row shows a thumbnail decoded from the
 * item's image path, its title, a description for some item types and a disabled check box whose
 * visibility follows a shared flag. Row views are reused through a ViewHolder kept as the view's
 * tag, so the child view lookups run only when a row is first inflated.
 */
package app.scan.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import com.lornevan.scanner.R;

import app.scan.main.model.DocumentItem;

import java.io.File;
import java.util.List;

public class ImageListAdapter extends ArrayAdapter{
    public int layoutRes;
    public List<DocumentItem> items;
    public ImageLoader imageLoader;
    /**
     * Read on each getView call, so a change shows on rows only as they are next bound.
     */
    public boolean showCheckBox = false;

    public ImageListAdapter(Context context, int resource, List items) {
        super(context, resource, items);
        layoutRes = resource;
        this.items = items;
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // children are cached in the tag.
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(layoutRes, null);
            viewHolder.image = convertView.findViewById(R.id.ivImage);
            viewHolder.name = convertView.findViewById(R.id.tvName);
            viewHolder.description = convertView.findViewById(R.id.tvDes);
            viewHolder.checkBox =  convertView.findViewById(R.id.checkbox_operate_data);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        DocumentItem item = items.get(position);
        Uri uri = Uri.fromFile(new File(item.imagePath));
        ImageSize imageSize = new ImageSize(80, 80);
        // Decodes the thumbnail synchronously on the calling thread, aiming at about 80 by 80
        // pixels, with no display options given.
        Bitmap bitmap = imageLoader.loadImageSync(uri.toString(), imageSize, null);
        viewHolder.image.setImageBitmap(bitmap);
        viewHolder.name.setText(item.title);
        // only item types 0, 2 and 4 show a description
        if (item.type == 0 || item.type == 2 || item.type == 4) {
            viewHolder.description.setVisibility(View.VISIBLE);
            viewHolder.description.setText(item.description);
        } else {
            viewHolder.description.setVisibility(View.GONE);
        }
        if (showCheckBox) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }
        // Check state is set on every bind, visible or not, so a reused row shows this item's
        // state and not the previous one's; disabling it stops taps from toggling it directly.
        viewHolder.checkBox.setChecked(item.checked);
        viewHolder.checkBox.setEnabled(false);
        return convertView;
    }
}
