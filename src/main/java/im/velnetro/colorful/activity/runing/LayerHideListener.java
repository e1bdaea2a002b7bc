package im.velnetro.colorful.activity.runing;

import android.view.View;

class LayerHideListener implements io.codetail.a.f_2 {
    LayerHideListener(MainRunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {
        activity.mapClosing = false;
        activity.mapLayout.setVisibility(View.GONE);
    }

    @Override
    public void c() {
        activity.mapClosing = false;
    }

    @Override
    public void d() {

    }

    final MainRunActivity activity;

}
