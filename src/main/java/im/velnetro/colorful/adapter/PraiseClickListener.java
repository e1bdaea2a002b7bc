package im.velnetro.colorful.adapter;

import android.view.View;

import com.velnetro.api.domain.ActivityInfo;

import im.velnetro.colorful.util.AppUtils;

class PraiseClickListener implements View.OnClickListener {
    final EventAdapter adapter;
    final ActivityInfo info;
    PraiseClickListener(EventAdapter adapter, ActivityInfo info) {
        this.adapter = adapter;
        this.info = info;
    }
    @Override
    public void onClick(View v) {
        if (AppUtils.booleanOrFalse(info.getIsPraise())) {
            adapter.callback.cancelPraise(info);
        } else {
            adapter.callback.praiseActivity(info);
        }
        adapter.notifyDataSetChanged();
    }
}
