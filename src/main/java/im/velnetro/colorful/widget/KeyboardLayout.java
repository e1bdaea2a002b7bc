package im.velnetro.colorful.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 根布局，根据自身高度的变化判断软键盘的弹出和收起，并通知监听器：
 * -1 初始布局，-3 键盘弹出，-2 键盘收起
 */
public class KeyboardLayout extends RelativeLayout {

    private static final int KEYBOARD_STATE_SHOW = -3;
    private static final int KEYBOARD_STATE_HIDE = -2;
    private static final int KEYBOARD_STATE_INIT = -1;

    private IndexListener listener;
    private boolean initialized;
    private boolean keyboardShown;
    private int fullHeight;

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnkbdStateListener(IndexListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!initialized) {
            initialized = true;
            fullHeight = b;
            notifyState(KEYBOARD_STATE_INIT);
        } else if (b > fullHeight) {
            fullHeight = b;
        }
        if (!keyboardShown && b < fullHeight) {
            // 高度变小：键盘弹出
            keyboardShown = true;
            notifyState(KEYBOARD_STATE_SHOW);
        } else if (keyboardShown && b == fullHeight) {
            // 恢复原高度：键盘收起
            keyboardShown = false;
            notifyState(KEYBOARD_STATE_HIDE);
        }
    }

    private void notifyState(int state) {
        if (listener != null) {
            listener.onIndexChanged(state);
        }
    }
}
