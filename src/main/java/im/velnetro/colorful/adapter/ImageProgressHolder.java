/*
 * Row holder that adds an image, an extra badge, a progress bar and a text view to BaseHolder's
 * fields.
 */
package im.velnetro.colorful.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class ImageProgressHolder extends BaseHolder {
	public ImageView image;
	public ImageView badge3;
	public ProgressBar progress;
	public TextView text;
	
}
