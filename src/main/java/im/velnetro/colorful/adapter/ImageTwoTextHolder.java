/*
 * Row holder that adds an image, a second title and subtitle pair and a check view to BaseHolder.
 */
package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ImageTwoTextHolder extends BaseHolder {
	public ImageView image;
	public TextView title3;
	public TextView subtitle3;
	public View check;
}
