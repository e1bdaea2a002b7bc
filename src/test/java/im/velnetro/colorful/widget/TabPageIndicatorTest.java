package im.velnetro.colorful.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 标签指示器：能从布局建出、量尺寸、选中标签，手指在上面抬起不出错
 */
@RunWith(RobolectricTestRunner.class)
public class TabPageIndicatorTest {

    @Test
    public void indicatorIsBuiltMeasuredSelectedAndTouched() {
        TabPageIndicator indicator = new TabPageIndicator(RuntimeEnvironment.getApplication(), null);
        indicator.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));
        assertEquals(360, indicator.getMeasuredWidth());
        indicator.setCurrentItem(0);
        long now = SystemClock.uptimeMillis();
        indicator.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        indicator.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
