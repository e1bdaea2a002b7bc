/*
 * Caches a club row's four child views for reuse by ClubListAdapter.
 */
package im.velnetro.colorful.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ClubViewHolder {
    ImageView avatar;
    TextView name;
    TextView members;
    TextView location;
}
