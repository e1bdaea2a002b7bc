/*
 * Caches a phone-contact row's name, number, header and check views.
 */
package im.velnetro.colorful.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PhoneContactViewHolder {
	TextView nameView;
	TextView phoneView;
	TextView titleView;
	public ImageView checkView;
}
