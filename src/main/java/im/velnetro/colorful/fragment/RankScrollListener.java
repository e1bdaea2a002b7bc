package im.velnetro.colorful.fragment;

class RankScrollListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener {
    final RankingFragment fragment;

    RankScrollListener(RankingFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onLastItemVisible() {
        if (fragment.hasMore && fragment.listView.getRefreshableView().getFooterViewsCount() == 0) {
            //上拉加载更多
            fragment.listView.getRefreshableView().addFooterView(fragment.footerView
                    .getView());
            fragment.isRefreshing = false;
            if (fragment.rankBeans != null && fragment.rankBeans.size() > 0) {
                int threshold = fragment.rankBeans.get(fragment.rankBeans.size() - 1).getIndex() + 1;
                fragment.loadRank(threshold, false);
            }
        }
    }
}
