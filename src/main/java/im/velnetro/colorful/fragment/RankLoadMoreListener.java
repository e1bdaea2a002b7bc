package im.velnetro.colorful.fragment;

import android.widget.ListView;

class RankLoadMoreListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView> {
    final RankingFragment fragment;

    RankLoadMoreListener(RankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> pullToRefreshBase) {
        //下拉加载第一页
        //如果footerView没有加载过
        if (fragment.listView.getRefreshableView().getFooterViewsCount() == 0){
            //添加到listView的footerView
            fragment.listView.getRefreshableView().addFooterView(fragment.footerView.getView());
        }
        fragment.isRefreshing = true;
        fragment.loadRank(1, false);
    }
}
