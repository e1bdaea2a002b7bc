/*
 * ImageView that reports its measured width and height to an optional listener after every measure
 * pass.
 */
package im.velnetro.colorful.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ChoosePhotoImageView extends ImageView {

	private PairListener listener;

	public ChoosePhotoImageView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public ChoosePhotoImageView(Context context, AttributeSet attributeSet,
			int style) {
		super(context, attributeSet, style);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size is read only after super.onMeasure, because until then getMeasuredWidth and
		// getMeasuredHeight hold the previous pass's values.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Reporting stays off until setOnMeasureListener is given a listener, and passing null
		// turns it off again.
		if (listener != null) {
			listener.onValuesChanged(getMeasuredWidth(), getMeasuredHeight());
		}
	}

	public void setOnMeasureListener(PairListener listener) {
		this.listener = listener;
	}
}
