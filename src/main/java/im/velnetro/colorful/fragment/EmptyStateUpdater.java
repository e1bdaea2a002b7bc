package im.velnetro.colorful.fragment;

/**
 * 页面显示后刷新动态（没有动态时显示下拉刷新的头部）
 */
class EmptyStateUpdater implements Runnable {

    final InterestingCirclesFragment owner;

    EmptyStateUpdater(InterestingCirclesFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.listView != null) {
            owner.listView.setRefreshing(owner.feeds.size() == 0);
        }
    }
}
