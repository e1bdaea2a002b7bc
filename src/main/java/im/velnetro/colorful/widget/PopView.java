/*
 * ViewGroup whose three constructors all chain to the three-argument one, with an onLayout that
 * positions no children, so children added to it are not placed by this class.
 */
package im.velnetro.colorful.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class PopView extends ViewGroup {
	public PopView(Context context) {
		this(context,null);
	}
	public PopView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}
	public PopView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {

	}
}
