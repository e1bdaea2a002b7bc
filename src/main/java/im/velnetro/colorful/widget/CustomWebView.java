/*
 * Bridge web view that notes the Y of each touch down. On touch up it reports the vertical drag
 * distance to a RectListener as onRectChanged(0, dy, 0, initialY). initialY is the Y of the first
 * down ever seen and is never reset. Every event is still passed to super, so normal web view
 * scrolling and clicks continue.
 */
package im.velnetro.colorful.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import im.velnetro.colorful.webview.MyBridegeWebView;

public class CustomWebView extends MyBridegeWebView {

    // keep the touch point
    private float touchDownY;

    public RectListener scrollListener;

    // get the initial value
    private int initialY = -1;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CustomWebView(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
    }

    @Override
    public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = e.getY();
                // -1 marks initialY as unset, so only the first down is stored.
                if (initialY < 0) {
                    initialY = (int) touchDownY;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (scrollListener != null) {
                    int dx = 0;
                    // The distance is absolute, so dragging up or down gives the same value: a
                    // down at 300 and up at 180 give dy 120.
                    int dy = (int) Math.abs(e.getY() - touchDownY);
                    scrollListener.onRectChanged(dx, dy, dx, initialY);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * Sets the same public field that callers may assign directly; null stops the reports.
     */
    public void setOnCustomScroolChangeListener(RectListener listener) {
        this.scrollListener = listener;
    }

}
