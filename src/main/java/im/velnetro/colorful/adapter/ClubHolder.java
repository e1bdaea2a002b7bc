/*
 * Caches the four views of one club row (name, member count, location and image) so MyClubAdapter
 * looks them up once and keeps the holder as the row's tag.
 */
package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import im.velnetro.colorful.company.R;

class ClubHolder {
    TextView clubName;
    TextView memberCount;
    TextView clubLoc;
    ImageView clubImg;

    public ClubHolder(View rootView) {
        clubName = (TextView) rootView.findViewById(R.id.club_name_tv);
        memberCount = (TextView) rootView.findViewById(R.id.club_members_tv);
        clubLoc = (TextView) rootView.findViewById(R.id.club_loc_tv);
        clubImg = (ImageView) rootView.findViewById(R.id.club_iv);
    }
}
