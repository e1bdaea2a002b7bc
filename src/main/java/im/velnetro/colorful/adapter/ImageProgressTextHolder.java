/*
 * Row holder that adds an image, a progress bar, a text view and a further badge image to
 * BaseHolder's fields.
 */
package im.velnetro.colorful.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class ImageProgressTextHolder extends BaseHolder {

	public ImageView image;
	public ProgressBar progress;
	public TextView text;
	public ImageView badge4;
	
}
