/*
 * Holds a group row's views, kept in the row tag for reuse.
 */
package im.velnetro.colorful.activity;

import android.widget.ImageView;
import android.widget.TextView;

class GroupItemViewHolder {
    ImageView iconView;
    TextView nameView;
    TextView countView;
}
