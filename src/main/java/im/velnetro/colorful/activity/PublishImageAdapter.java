/*
 * Shows the photo grid on the event post screen from a list of path strings, where the entry
 * "addPhoto" stands for the add tile. Each tile gets a long-press listener that turns on delete
 * mode and a click listener that carries its position. The shared deleteVisible flag decides
 * whether delete icons are shown.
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

class PublishImageAdapter extends ArrayAdapter<String> {
    final PostEvenetsMoreActivity activity;
    /**
     * Set by ImageLongClickListener2 and read on each bind, so one long press affects every tile.
     */
    boolean deleteVisible = false;

    public PublishImageAdapter(PostEvenetsMoreActivity activity, Context context, int textViewResourceId, List objects) {
        super(context, textViewResourceId, objects);
        this.activity = activity;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        String addPhoto = getItem(position);
        View view = convertView;
        if (view == null) {
            view = activity.mLayoutInflater.inflate(R.layout.item_circle_publish, null);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.ivImage);
        ImageView delView = (ImageView) view.findViewById(R.id.ivDelete);
        delView.setImageResource(R.drawable.del_icon_poster_selector);
        delView.setVisibility(deleteVisible ? View.VISIBLE : View.GONE);
        imageView.setPadding(10, 10, 10, 10);
        imageView.setTag(addPhoto);
        imageView.setOnLongClickListener(new ImageLongClickListener2(this));
        imageView.setOnClickListener(new PhotoGridClickListener(this, position));

        // The add tile loads an empty URL so only its placeholder drawable shows. It never has a
        // delete icon, even in delete mode.
        if ("addPhoto".equals(addPhoto)) {
            Glide.with(activity)
                    .load("")
                    .placeholder(R.drawable.events_addposter_selector).centerCrop()
                    .into(imageView);
            delView.setVisibility(View.GONE);
        } else {
            String uri = "";
            if (addPhoto.startsWith("http") || addPhoto.startsWith("file")) {
                uri = addPhoto;
            } else {
                uri = "file://" + addPhoto;
            }
            Glide.with(activity)
                    .load(uri).centerCrop()
                    .into(imageView);
        }
        return view;
    }
}
