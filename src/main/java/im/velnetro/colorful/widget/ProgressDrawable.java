/*
 * Circular progress ring drawable. draw paints a thin outer circle, a grey track ring, a progress
 * arc and a small rounded square at the centre. start2 resets the angle and starts a
 * ProgressThread, which changes progress off the main thread and sends messages to the
 * ProgressHandler. That handler calls setSweepAngle to turn progress into degrees and redraw, and
 * calls the FinishListener when the run completes. The finished and progress fields are written
 * both by the worker thread and by callers.
 */
package im.velnetro.colorful.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;

/**
 * 进度条的自定义Drawable
 *
 */
public class ProgressDrawable extends Drawable {

	//画笔
	private final Paint paint;
	//进度条宽度
	protected final int strokeWidth;
	//绘画矩形的区域
	protected final RectF arcRect;
	//背景色
	protected int bgColor;
	//进度条颜色
	protected int progressColor;
	//进度条指示条颜色
	protected int indicatorColor;
	//圆弧的大小
	protected float sweepAngle = 0;
	//是否进行进度条逆时针
	protected boolean reverse;
	//完成监听
	FinishListener listener;
	//进度
	float progress = 0;
	//是否完成
	boolean finished;
	//主线程
	Handler handler = new ProgressHandler(this);

	/**
	 * Package-private, so instances come from ProgressDrawableBuilder.
	 */
	ProgressDrawable(int strokeWidth, int bgColor, int progressColor, int indicatorColor) {

		this.bgColor = bgColor;

		this.progressColor = progressColor;

		this.indicatorColor = indicatorColor;

		paint = new Paint();
		paint.setAntiAlias(true);

		this.strokeWidth = strokeWidth;
		this.arcRect = new RectF();
		// With reverse false, setSweepAngle treats its argument as a fraction from 0 to about 1.
		this.reverse = false;
	}

	/**
	 * 进度条位置指示点
	 * @param canvas 画布
	 * @param x X
	 * @param y Y
	 */
	private void drawIndicator(Canvas canvas, int x, int y) {
		paint.setAntiAlias(true);
		paint.setColor(indicatorColor);
		paint.setStrokeWidth(1);
		paint.setStyle(Paint.Style.FILL);
		RectF rect = new RectF();
		// A 40 px square around (x, y) with 10 px corner radius, drawn filled in the indicator
		// color.
		rect.left = x - 20;
		rect.top = y - 20;
		rect.right = x + 20;
		rect.bottom = y + 20;
		canvas.drawRoundRect(rect, 10, 10, paint);
	}

	/**
	 * 进度条的开始
	 * 开启线程
	 */
	public void start2() {
		// Only sweepAngle is reset; progress keeps whatever the previous thread left, which its
		// rewind brings back to 0.
		sweepAngle = 0;

		setFinished(false);
		// Each call starts a new thread, and all of them share this drawable's progress and
		// finished fields.
		new ProgressThread(this).start();
	}

	/**
	 * 设置进度
	 * @param sweepAngle 角度
	 */
	public void setSweepAngle(float sweepAngle) {
		if(reverse) {
			// In reverse mode the value is used directly as the start angle of a fixed 90 degree
			// arc.
			this.sweepAngle = sweepAngle;
		}else {
			// The fraction becomes degrees: 0.5 gives 180, and values slightly above 1 give
			// slightly more than 360.
			this.sweepAngle = 360f * sweepAngle;
		}
		//在UI线程中刷新
		invalidateSelf();
	}

	/**
	 * 完成监听
	 * @param listener 监听
	 */
	public void setListener(FinishListener listener) {
		this.listener = listener;
	}

	/**
	 * 设置是否完成
	 * @param finished
	 */
	public void setFinished(boolean finished) { this.finished = finished; }

	/**
	 * 完成
	 */
	public void finish() {
		setFinished(true);
	}

	@Override
	public void draw(Canvas canvas) {
		//获取最大矩形
		Rect bounds = getBounds();
		//取宽高最小值
		int length = Math.min(bounds.height(), bounds.width());
		//空心环（实心圆环）的半径
		float radius = length / 2 - strokeWidth / 2;
		// Integer halves are taken before the subtraction. For 200x100 bounds and strokeWidth 10,
		// length is 100, radius is 45, xOffset is 55 and yOffset is 5, which centres the ring.
		float xOffset = (bounds.width() - 2 * radius) / 2;
		float yOffset = (bounds.height() - 2 * radius) / 2;

		// 画背景
		paint.setStyle(Paint.Style.STROKE);
		// The thin outer circle uses the same example's radius of 100/2 - 10 - 1 = 39.
		paint.setStrokeWidth(1);
		//设置景色
		paint.setColor(bgColor);
		//画大圆环
		canvas.drawCircle(bounds.centerX(), bounds.centerY(), length/2 - strokeWidth - 1, paint);
		//设置进度条背景
		paint.setColor(Color.parseColor("#676767"));
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);

		//画小圆环
		canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, paint);
		//获取最大矩形
		float left = strokeWidth / 2 - 2 + xOffset;
		float top = strokeWidth / 2 - 2 + yOffset;
		float right = 2 * radius - strokeWidth / 2 + 2 + xOffset;
		float bottom = 2 * radius - strokeWidth / 2 + 2 + yOffset;

		arcRect.set(left, top, right, bottom);

		//画进度条
		paint.setColor(progressColor);
		// The round cap stays set on the shared paint for later draws.
		paint.setStrokeCap(Paint.Cap.ROUND);
		if(reverse) {
            canvas.drawArc(arcRect, sweepAngle,90, false, paint);
        }else {
            // Starts at -90, the top of the circle, and sweeps clockwise by the progress angle.
            canvas.drawArc(arcRect, -90, sweepAngle, false, paint);
        }

		//画指示点
		drawIndicator(canvas, bounds.centerX(), bounds.centerY());
	}

	@Override
	public int getOpacity() {
		return 1 - paint.getAlpha();
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}
}
