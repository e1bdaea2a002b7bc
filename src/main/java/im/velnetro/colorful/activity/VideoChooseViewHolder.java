/*
 * Holds a row's thumbnail ImageView so VideoChooseAdapter can skip findViewById on recycled rows.
 */
package im.velnetro.colorful.activity;

import android.widget.ImageView;

class VideoChooseViewHolder {
	public ImageView imageView;
}
