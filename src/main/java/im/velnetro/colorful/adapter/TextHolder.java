/*
 * Row holder that adds a single text view to BaseHolder's fields.
 */
package im.velnetro.colorful.adapter;

import android.widget.TextView;

class TextHolder extends BaseHolder {
	public TextView text;
}
