/*
 * Viewfinder overlay that draws nothing and drops candidate result points. Because of this, the
 * library's default mask, frame and points never appear on screen.
 */
package im.velnetro.colorful.barcode;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.ViewfinderView;

/**
 * 二维码扫码覆盖视图
 */
public class CustomViewfinderView extends ViewfinderView {

	public CustomViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onDraw(Canvas canvas) {
	}
	
	@Override
	public void addPossibleResultPoint(ResultPoint point) {
	}
	
}
