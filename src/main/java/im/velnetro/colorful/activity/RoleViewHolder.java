package im.velnetro.colorful.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one search result row, kept in the row's tag.
 */
class RoleViewHolder {

    ImageView avatar;
    TextView nameText;
}
