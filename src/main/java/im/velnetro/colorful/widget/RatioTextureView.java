/*
 * TextureView sized so that its height is its measured width times a ratio from the RatioView
 * styleable, with 1 as the default.
 */
package im.velnetro.colorful.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.TextureView;

import im.velnetro.colorful.company.R;

/**
 * 根据设定的宽高比来绘制视图的大小
 */
public class RatioTextureView extends TextureView {
    private float ratio;

    public RatioTextureView(Context context) {
        this(context, null);
    }

    public RatioTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RatioView, defStyle, 0);
        // Reads the first RatioView attribute as a float, then recycle releases the typed array
        // once the value is copied out.
        ratio = typedArray.getFloat(0, 1f);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Replaces the parent's height: a width of 720 with ratio 0.5625 gives 405, a 16:9 frame.
        int width = getMeasuredWidth();
        int height = (int) (width * ratio);
        setMeasuredDimension(width, height);
    }
}
