package im.velnetro.colorful.activity;

import android.graphics.Canvas;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

// 侧边菜单打开时由 0.75 倍放大到原大小
class ZoomInTransformer implements SlidingMenu.CanvasTransformer {
    final MainActivity activity;

    ZoomInTransformer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void transformCanvas(Canvas canvas, float percentOpen) {
        float scale = (float) (percentOpen * 0.25 + 0.75);
        canvas.scale(scale, scale, canvas.getWidth() / 2, canvas.getHeight() / 2);
    }
}
