/*
 * Posted with a delay by HofFragment.onBundleReady. It refills the adapter with any stored ranking
 * list and sets the list refreshing only when that list is null or empty.
 */
package im.velnetro.colorful.fragment;

/**
 * 刷新排行榜列表及空视图状态
 */
class HofLoadTask implements Runnable {
    final HofFragment owner;

    HofLoadTask(HofFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        if (owner.hofAdapter != null && owner.hofList != null) {
            owner.hofAdapter.setRankList(owner.hofList);
        }
        owner.refreshList.setRefreshing(owner.hofList == null || owner.hofList.size() == 0);
    }
}
