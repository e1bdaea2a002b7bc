/*
 * Holds the text and image views of one comment row.
 */
package im.velnetro.colorful.activity;

import android.widget.ImageView;
import android.widget.TextView;

class CommentViewHolder {
    TextView nameView;
    TextView timeView;
    TextView contentView;
    TextView countView;
    ImageView icon;
}
