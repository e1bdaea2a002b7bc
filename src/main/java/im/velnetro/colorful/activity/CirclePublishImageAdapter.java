/*
 * Adapter for the images picked for a circle post. Each cell shows a Glide thumbnail and, in
 * delete mode, a delete mark. The entry "addPhoto" stands for the add button rather than an image.
 * Per-cell click and long-click handlers get this adapter, the path and the position, and they
 * read inDeleteMode and the activity's image list.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import im.velnetro.colorful.company.R;

import java.util.List;

class CirclePublishImageAdapter extends ArrayAdapter<String> {
    final CirclePublishActivity activity;
    /**
     * Set to true by a long press and read on each getView. While it is true, every real image
     * cell shows its delete mark.
     */
    boolean inDeleteMode = false;

    public CirclePublishImageAdapter(CirclePublishActivity context, Context context2, int resource, List<String> objects) {
        super(context2, resource, objects);
        this.activity = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String path = getItem(position);
        // A fresh view is inflated on every call, so convertView is never reused and no state
        // carries over between cells.
        View view = this.activity.mLayoutInflater.inflate(R.layout.item_circle_publish, null);
        ImageView ivImage = (ImageView) view.findViewById(R.id.ivImage);
        View ivDelete = view.findViewById(R.id.ivDelete);
        ivDelete.setVisibility(this.inDeleteMode ? 0 : 8);
        ivImage.setOnLongClickListener(new ImageLongClickListener(this));
        ivImage.setOnClickListener(new ImageClickListener(this, path, position));
        if ("addPhoto".equals(path)) {
            Glide.with(this.activity).load("").placeholder(R.drawable.btn_send_add).centerCrop().into(ivImage);
            ivDelete.setVisibility(8);
        } else {
            if (path.startsWith("http")) {
                Glide.with(this.activity).load(path).centerCrop().into(ivImage);
            } else {
                if (!path.startsWith("file")) {
                    path = "file://" + path;
                }
                Glide.with(this.activity).load(path).centerCrop().into(ivImage);
            }
        }
        return view;
    }
}
