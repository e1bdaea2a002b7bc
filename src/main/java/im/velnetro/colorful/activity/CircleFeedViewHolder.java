/*
 * Caches a comment row's child views so CircleDetailAdapter can rebind recycled rows without
 * calling findViewById.
 */
package im.velnetro.colorful.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class CircleFeedViewHolder {
    ImageView avatar;

    TextView nameView;

    TextView timeView;

    TextView contentView;

    View bottomDividerLine;
}
