/*
 * Cached name and join-state views for one joined-world row, filled by JoinedWorldAdapter.
 */
package im.velnetro.colorful.activity;

import android.widget.TextView;

class InterestViewHolder {

    TextView nameText;
    TextView joinStateText;
}
