/*
 * Row holder that adds a title, a subtitle, an image and a check view to BaseHolder's fields.
 */
package im.velnetro.colorful.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class TextImageTextHolder extends BaseHolder {
	public TextView title4;
	public TextView subtitle4;
	public ImageView image;
	public View check;
}
