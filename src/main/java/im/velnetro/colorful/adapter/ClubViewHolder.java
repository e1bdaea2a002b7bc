/*
 * Holds the avatar and five text views of one nearby-club row, so NearbyClubAdapter looks them up
 * once per inflated row.
 */
package im.velnetro.colorful.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ClubViewHolder {
    public ImageView avatar;
    public TextView nameText;
    public TextView membersText;
    public TextView addressText;
    public TextView subjectText;
    public TextView distanceText;
}
