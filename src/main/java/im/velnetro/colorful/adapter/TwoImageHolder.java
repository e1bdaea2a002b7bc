/*
 * Row holder that adds an image, a tag image and a label to BaseHolder.
 */
package im.velnetro.colorful.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TwoImageHolder extends BaseHolder {
	public ImageView image;
	public ImageView tag;
	public TextView label;
}
