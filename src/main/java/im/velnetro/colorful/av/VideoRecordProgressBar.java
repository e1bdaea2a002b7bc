/*
 * Draws recording progress as a horizontal bar in one of three ProgressState modes. A progress of
 * 0 starts blinking through ProgressBlinkRunnable, which flips LIGHT and DARK every 300 ms; any
 * positive progress stops the blinking and switches to IDLE, where the secondary and primary fills
 * and an indicator line are drawn. Visibility changes pause and resume the blinking unless the bar
 * is IDLE.
 */
package im.velnetro.colorful.av;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VideoRecordProgressBar extends View {

    ProgressBlinkRunnable blinkRunnable;
    private Context context;
    private Paint progressPaint;
    private Paint secondaryPaint;
    private Paint indicatorPaint;
    private int indicatorWidth;
    ProgressState state = ProgressState.DARK;
    private int max = 100;
    private int progress;
    private int secondaryProgress;

    public VideoRecordProgressBar(Context context) {
        super(context);
        initPaints(context);
    }

    public VideoRecordProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public VideoRecordProgressBar(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context);
    }

    /**
     * Rounds to the nearest pixel: 0.67 dp at density 3.0 gives 2.01 + 0.5, truncated to 2 px.
     */
    private int dpToPx(float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private void initPaints(Context context) {
        this.context = context;
        progressPaint = new Paint();
        secondaryPaint = new Paint();
        indicatorPaint = new Paint();

        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(Color.parseColor("#07a2db"));
        secondaryPaint.setStyle(Paint.Style.FILL);
        secondaryPaint.setColor(Color.parseColor("#4ed7ff"));
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setColor(Color.parseColor("#5fd6f9"));

        indicatorWidth = dpToPx(0.67f);
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    public int getSecondaryProgress() {
        return secondaryProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // LIGHT shows only the indicator at the left edge, while DARK draws nothing, which
        // produces the blink.
        if (state == ProgressState.LIGHT) {
            canvas.drawRect(0, 0, indicatorWidth, getMeasuredHeight(), indicatorPaint);
        }
        if (state == ProgressState.IDLE) {
            // Multiplying before dividing keeps integer precision: with max 100, width 1000,
            // progress 40 and secondaryProgress 25, the secondary fill covers 0 to 250, the
            // primary fill 250 to 400, and the indicator starts at 400.
            int width2 = progress * getMeasuredWidth() / max;
            int width3 = secondaryProgress * getMeasuredWidth() / max;
            canvas.drawRect(0, 0, width3, getMeasuredHeight(), secondaryPaint);
            canvas.drawRect(width3, 0, width2, getMeasuredHeight(), progressPaint);
            canvas.drawRect(width2, 0, width2 + indicatorWidth, getMeasuredHeight(), indicatorPaint);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (state != ProgressState.IDLE) {
            if (visibility == VISIBLE) {
                // The old runnable is removed before a new one is posted so only one blink loop
                // runs at a time.
                removeCallbacks(blinkRunnable);
                blinkRunnable = new ProgressBlinkRunnable(this);
                post(blinkRunnable);
            } else {
                removeCallbacks(blinkRunnable);
            }
        }
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
    }

    public void setIndicatorWidth(int width) {
        this.indicatorWidth = width;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int progress) {
        if (progress >= 0) {
            this.progress = progress;
            // Negative values are ignored; 0 resets to DARK and restarts blinking from scratch.
            if (this.progress == 0) {
                removeCallbacks(blinkRunnable);
                state = ProgressState.DARK;
                blinkRunnable = new ProgressBlinkRunnable(this);
                post(blinkRunnable);
            } else {
                removeCallbacks(blinkRunnable);
                state = ProgressState.IDLE;
                invalidate();
            }
        }
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
    }

    public void setSecondaryProgress(int secondaryProgress) {
        if (secondaryProgress >= 0) {
            this.secondaryProgress = secondaryProgress;
            // Reapplies the current progress so state and redraw follow; while progress is still 0
            // the bar keeps blinking instead of showing the secondary fill.
            this.setProgress(this.progress);
        }
    }

    public void setSecondaryProgressColor(int color) {
        secondaryPaint.setColor(color);
    }
}
