/*
 * Holds the views of one item_feed_notify row; FeedNotifyAdapter fills the fields and stores the
 * holder in the row's tag.
 */
package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class FeedNotifyViewHolder {

    ImageView icon;
    TextView nameView;
    TextView contentView;
    TextView timeView;
    ImageView image;
    View videoIcon;
    TextView descView;
}
