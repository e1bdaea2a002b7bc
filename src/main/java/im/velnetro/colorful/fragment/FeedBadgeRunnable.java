package im.velnetro.colorful.fragment;

import android.view.View;

class FeedBadgeRunnable implements Runnable {

    final ArticeInfoFragment fragment;

    final int count;

    FeedBadgeRunnable(ArticeInfoFragment fragment, int count) {
        this.fragment = fragment;
        this.count = count;
    }

    @Override
    public void run() {
        if (fragment.feedMsgCountView == null) {
            return;
        }
        if (count > 0) {
            fragment.feedMsgCountView.setText(count > 99 ? "99+" : String.valueOf(count));
            fragment.feedMsgCountView.setVisibility(View.VISIBLE);
        } else {
            fragment.feedMsgCountView.setVisibility(View.GONE);
        }
    }
}
