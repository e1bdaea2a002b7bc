package im.velnetro.colorful.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches one favourites row's views so the adapter can reuse them without looking them up again.
 */
class CollectViewHolder {
    ImageView image;
    TextView title;
    TextView content;
    LinearLayout container;
}
