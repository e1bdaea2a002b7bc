/*
 * Plain holder for the views of one club row: name, count, time, avatar, icon and the row root.
 */
package im.velnetro.colorful.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ClubViewHolder2 {
		TextView nameView;
		TextView countView;
		TextView timeView;
		ImageView avatarView;
		ImageView iconView;
		View rootView;
	}
