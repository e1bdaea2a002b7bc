/*
 * Cached views of one pigeon row, filled when PigeonAdapter inflates the row and read back from
 * its tag.
 */
package im.velnetro.colorful.activity;

import android.widget.ImageView;
import android.widget.TextView;

class PigeonViewHolder {
		ImageView birdIcon;
		TextView sendTimeView;
		TextView leftTimeView;
		TextView contentView;
		TextView callBackButton;
	}
