package im.velnetro.colorful.widget.subscaleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import java.io.IOException;

/**
 * 显示大图的可缩放视图：按屏幕尺寸降采样解码图片，避免整图解码占满内存；
 * 支持双指缩放、拖动、双击缩放和单指快速缩放（双击后拖动）。
 */
public class SubsamplingScaleImageView extends ImageView {

    /**
     * 图片加载结果的监听
     */
    public interface OnImageEventListener {
        void onImageLoaded();

        void onImageLoadError(Exception e);
    }

    private static final float MAX_SCALE_FACTOR = 4f;

    private final Matrix imageMatrix = new Matrix();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    private OnImageEventListener listener;
    private float doubleTapZoomScale = 1f;
    /** 显示的位图相对原图的缩小倍数 */
    private int sampleSize = 1;
    private float minScale = 1f;
    private float maxScale = MAX_SCALE_FACTOR;
    private AsyncTask<Void, Void, Object> loadTask;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        GestureHandler handler = new GestureHandler();
        gestureDetector = new GestureDetector(context, handler);
        gestureDetector.setOnDoubleTapListener(handler);
        scaleDetector = new ScaleGestureDetector(context, handler);
    }

    /**
     * 双击时放大到的比例（相对原图像素，1 为原图大小）
     */
    public void setDoubleTapZoomScale(float doubleTapZoomScale) {
        this.doubleTapZoomScale = doubleTapZoomScale;
    }

    /**
     * 是否允许双击后上下拖动缩放
     */
    public void setQuickScaleEnabled(boolean quickScaleEnabled) {
        scaleDetector.setQuickScaleEnabled(quickScaleEnabled);
    }

    public void setOnImageEventListener(OnImageEventListener listener) {
        this.listener = listener;
    }

    /**
     * 在后台解码并显示图片
     */
    public void setImage(ImageSource source) {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int maxSide = Math.max(dm.widthPixels, dm.heightPixels);
        loadTask = new DecodeTask(source.getPath(), maxSide);
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // 放大时拖动图片，不让外层ViewPager翻页
            getParent().requestDisallowInterceptTouchEvent(currentScale() > minScale * 1.01f);
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        handled = gestureDetector.onTouchEvent(event) || handled;
        return handled || super.onTouchEvent(event);
    }

    private void onImageDecoded(Bitmap bitmap, int sampleSize) {
        this.sampleSize = sampleSize;
        setImageBitmap(bitmap);
        fitToView();
        if (listener != null) {
            listener.onImageLoaded();
        }
    }

    private void onImageFailed(Exception e) {
        if (listener != null) {
            listener.onImageLoadError(e);
        }
    }

    /** 居中显示整张图 */
    private void fitToView() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0) {
            return;
        }
        minScale = Math.min((float) viewWidth / dw, (float) viewHeight / dh);
        maxScale = Math.max(minScale * MAX_SCALE_FACTOR, doubleTapZoomScale * sampleSize);
        imageMatrix.setScale(minScale, minScale);
        imageMatrix.postTranslate((viewWidth - dw * minScale) / 2f, (viewHeight - dh * minScale) / 2f);
        setImageMatrix(imageMatrix);
    }

    private float currentScale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void scaleBy(float factor, float focusX, float focusY) {
        float current = currentScale();
        float target = Math.max(minScale, Math.min(maxScale, current * factor));
        factor = target / current;
        imageMatrix.postScale(factor, factor, focusX, focusY);
        keepInBounds();
    }

    /** 图片小于视图时居中，大于视图时不留白边 */
    private void keepInBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageMatrix.mapRect(rect);
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float dx = 0;
        float dy = 0;
        if (rect.width() <= viewWidth) {
            dx = (viewWidth - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < viewWidth) {
            dx = viewWidth - rect.right;
        }
        if (rect.height() <= viewHeight) {
            dy = (viewHeight - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < viewHeight) {
            dy = viewHeight - rect.bottom;
        }
        imageMatrix.postTranslate(dx, dy);
        setImageMatrix(imageMatrix);
    }

    private class GestureHandler extends GestureDetector.SimpleOnGestureListener
            implements ScaleGestureDetector.OnScaleGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return performClick();
        }

        @Override
        public void onLongPress(MotionEvent e) {
            performLongClick();
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            float current = currentScale();
            // 双击缩放比例相对原图，显示的位图已缩小 sampleSize 倍
            float zoomed = Math.max(minScale, doubleTapZoomScale * sampleSize);
            if (zoomed <= minScale * 1.01f) {
                zoomed = Math.min(maxScale, minScale * 2f);
            }
            if (current > minScale * 1.01f) {
                fitToView();
            } else {
                scaleBy(zoomed / current, e.getX(), e.getY());
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (scaleDetector.isInProgress()) {
                return false;
            }
            imageMatrix.postTranslate(-distanceX, -distanceY);
            keepInBounds();
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }

    private class DecodeTask extends AsyncTask<Void, Void, Object> {
        private final String path;
        private final int maxSide;
        private int inSampleSize = 1;

        DecodeTask(String path, int maxSide) {
            this.path = path;
            this.maxSide = maxSide;
        }

        @Override
        protected Object doInBackground(Void... params) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return new IOException("cannot decode image: " + path);
            }
            // 解码后的长边不超过屏幕长边的两倍
            int longSide = Math.max(options.outWidth, options.outHeight);
            while (longSide / inSampleSize > maxSide * 2) {
                inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = inSampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return new IOException("cannot decode image: " + path);
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Object result) {
            loadTask = null;
            if (result instanceof Bitmap) {
                onImageDecoded((Bitmap) result, inSampleSize);
            } else {
                onImageFailed((Exception) result);
            }
        }
    }
}
