/*
 * Caches one video row's child views so VideoListAdapter can rebind a recycled row without
 * repeated lookups.
 */
package im.velnetro.colorful.activity;

import android.widget.ImageView;
import android.widget.TextView;

class VideoItemViewHolder {

	/**
	 * Filled only for live rows (type 1); stays null for type 2 rows.
	 */
	ImageView playerHeadView;
	ImageView videoImage;
	TextView playerNameView;
	TextView titleView;
	TextView viewerCountView;
	TextView addressView;
	/**
	 * Filled only for type 2 rows; stays null for live rows.
	 */
	TextView timeView;
}
