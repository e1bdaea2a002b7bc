/*
 * Holder for two text views. Unlike the other row holders, it does not extend BaseHolder.
 */
package im.velnetro.colorful.adapter;

import android.widget.TextView;

/**
 * 两排文字Holder
 *
 */
class TwoTextHolder {
	
	public TextView first;
	public TextView second;
	
}
