package im.velnetro.colorful.fragment;

import com.handmark.pulltorefresh.library.m;
import com.handmark.pulltorefresh.library.n;

import im.velnetro.colorful.widget.LoadingFooterState;

class LoadMoreListener implements n {
	final LatestInfoFragment owner;

	LoadMoreListener(LatestInfoFragment owner) {
        this.owner = owner;
    }

	@Override
	public void a() {
		if (owner.hasMore) {
			// 加载更多
			if (owner.loadReady) {
				owner.loadReady = false;
				owner.progressView.setState(LoadingFooterState.Loading);
				owner.handler.postDelayed(new LoadingIdleRunnable(this), 3000);
				owner.loadActivityList();
			}
		} else {
			owner.refreshList.setMode(m.PULL_FROM_START);
		}
	}
}
