package im.velnetro.colorful.widget.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import im.velnetro.colorful.company.R;

/**
 * 水波纹进度视图：水面高度表示进度（0-100），startWave() 后前后两层波浪持续流动
 */
public class WaveView extends View {

    private static final long FRAME_DELAY = 16L;
    private static final float PHASE_STEP = 0.12f;

    private final Paint abovePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint belowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Runnable waveTicker = new WaveTicker();

    private int progress;
    private float phase;
    private boolean waving;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int color = getResources().getColor(R.color.blue);
        abovePaint.setColor(color);
        belowPaint.setColor(Color.argb(0x66, Color.red(color), Color.green(color), Color.blue(color)));
    }

    /**
     * @param progress 水面高度，0-100
     */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void startWave() {
        if (!waving) {
            waving = true;
            removeCallbacks(waveTicker);
            post(waveTicker);
        }
    }

    public void stopWave() {
        waving = false;
        removeCallbacks(waveTicker);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (waving) {
            removeCallbacks(waveTicker);
            post(waveTicker);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(waveTicker);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0 || progress <= 0) {
            return;
        }
        float amplitude = Math.min(height * 0.05f, 8 * getResources().getDisplayMetrics().density);
        float level = height * (100 - progress) / 100f;
        drawWave(canvas, width, height, level, amplitude, phase + (float) Math.PI, belowPaint);
        drawWave(canvas, width, height, level, amplitude, phase, abovePaint);
    }

    private void drawWave(Canvas canvas, int width, int height, float level, float amplitude, float wavePhase, Paint paint) {
        wavePath.reset();
        wavePath.moveTo(0, height);
        double omega = 2 * Math.PI / width;
        for (int x = 0; x <= width; x += 4) {
            wavePath.lineTo(x, level + amplitude * (float) Math.sin(omega * x + wavePhase));
        }
        wavePath.lineTo(width, level + amplitude * (float) Math.sin(omega * width + wavePhase));
        wavePath.lineTo(width, height);
        wavePath.close();
        canvas.drawPath(wavePath, paint);
    }

    private class WaveTicker implements Runnable {
        @Override
        public void run() {
            if (!waving) {
                return;
            }
            phase += PHASE_STEP;
            if (phase > 2 * Math.PI) {
                phase -= 2 * Math.PI;
            }
            invalidate();
            postDelayed(this, FRAME_DELAY);
        }
    }
}
