package im.velnetro.colorful.activity;

import android.graphics.Canvas;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

// 侧边菜单打开时主界面由原大小缩小到 0.75 倍 (以左边缘为轴)
class ZoomOutTransformer implements SlidingMenu.CanvasTransformer {
    final MainActivity activity;

    ZoomOutTransformer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void transformCanvas(Canvas canvas, float percentOpen) {
        float scale = (float) (1 - percentOpen * 0.25);
        canvas.scale(scale, scale, 0, canvas.getHeight() / 2);
    }
}
