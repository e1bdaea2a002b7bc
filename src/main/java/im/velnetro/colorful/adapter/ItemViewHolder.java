/*
 * Plain field holder for a row's icon, title, subtitle, time and extra text views.
 */
package im.velnetro.colorful.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
	ImageView icon;
	TextView titleView;
	TextView subtitleView;
	TextView timeView;
	TextView extraView;
}
