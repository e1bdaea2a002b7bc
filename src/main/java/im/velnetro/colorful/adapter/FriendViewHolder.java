/*
 * Holds the avatar and text views of one nearby-person row, so NearbyFriendAdapter looks them up
 * once per inflated row.
 */
package im.velnetro.colorful.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FriendViewHolder {
    public ImageView avatar;
    public TextView nameText;
    public TextView friendFlag;
    public TextView sexText;
    public TextView levelText;
    public TextView distanceText;
    TextView signatureText;
}
