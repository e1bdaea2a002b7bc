/*
 * Row holder that adds a container view, an image and a text view to BaseHolder.
 */
package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ImageTextHolder extends BaseHolder {
	public View container;
	public ImageView image;
	public TextView text;
	
}
