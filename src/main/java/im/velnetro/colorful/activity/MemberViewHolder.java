/*
 * Caches the avatar, name, subtitle and time views of one member row.
 */
package im.velnetro.colorful.activity;

import android.widget.ImageView;
import android.widget.TextView;

class MemberViewHolder {
    ImageView avatar;
    TextView name;
    TextView subtitle;
    TextView time;
}
