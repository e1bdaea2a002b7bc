/*
 * Handles a failed article-list request for LatestInfoFragment2. After the base error handling, it
 * returns the list to its idle state and shows the empty page when nothing at all is on screen.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.widget.LoadingFooterState;

class ArticlesErrorCallback extends ErrorCallback {
    final LatestInfoFragment2 fragment;

    ArticlesErrorCallback(LatestInfoFragment2 fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void a(com.android.volley.VolleyError error) {
        super.a(error);
        fragment.showWriteInfoPanel();
        fragment.refreshList.onRefreshComplete();
        // The footer is reset only when the list has no empty view attached, and only after three
        // seconds.
        if (((ListView) fragment.refreshList.getRefreshableView()).getEmptyView() == null) {
            fragment.progressView.setStateDelayed(LoadingFooterState.Idle, 3000);
        }

        if (fragment.articles.size() == 0 && (fragment.banners == null || fragment.banners.size() == 0) && fragment.headerView.getllCommentNofityVisible() ==
                View.GONE) {
            fragment.showEmptyView("敬请期待最新精彩资讯");
            fragment.emptyView4.setVisibility(View.VISIBLE);
        }
        // Sets the gate back so the next scroll to the bottom can request again.
        fragment.loading = true;
    }
}
