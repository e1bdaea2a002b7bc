/*
 * Holds the avatar, name, content, distance and time views of one nearby-message row for
 * NearbyPigeonAdapter.
 */
package im.velnetro.colorful.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PigeonViewHolder {
    public ImageView avatar;
    public TextView nameText;
    public TextView contentText;
    public TextView distanceText;
    public TextView timeText;
}
