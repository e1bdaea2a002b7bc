/*
 * Shows a pull-to-refresh ranking list for the current role, with a BannerView header that carries
 * comment notifications. onCreateView builds or reuses the root view, the header and the
 * HotRankAdapter. onBundleReady posts HofLoadTask after 500 ms, which fills the adapter from any
 * stored list or sets the list refreshing when there is none. A pull calls loadData, whose
 * HofCallback or HofErrorCallback stores the result and ends the refresh. Clicking a row opens
 * RankingActivity with that HofBean, and clicking the header notification opens the reply screen.
 */
package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import im.velnetro.colorful.activity.runing.RankingActivity;
import im.velnetro.colorful.adapter.HotRankAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.HofBean;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.ArticleCommentNotify;
import im.velnetro.colorful.db.manager.ArticleCommentNotifyManager;
import im.velnetro.colorful.request.runing.HOFParam;
import im.velnetro.colorful.request.runing.HOFRequest;
import im.velnetro.colorful.widget.BannerView;

import java.util.List;

public class HofFragment extends AbstractCommentListFragment {


    /**
     * Last ranking list stored by HofCallback; it is null until a request succeeds, and
     * HofLoadTask reuses it to refill the adapter.
     */
    List<HofBean> hofList;

    public void loadData() {
        // The parameters come from the login token and the current role's interest id, role id and
        // sport type, so a current role must be set before any refresh.
        HOFParam param = new HOFParam(ColorfulApplication.getLoginToken());
        param.setIid(ColorfulApplication.getCurrentRole().getInterestId().toString());
        param.setRid(ColorfulApplication.getCurrentRole().getId().toString());
        param.setType(String.valueOf(ColorfulApplication.getCurrentRole().getInterest().getSport()));
        sendRequest(new HOFRequest(param, new HofCallback(this, getActivity()), new HofErrorCallback(this, getActivity())), false);
    }

    HotRankAdapter hofAdapter;

    @Override
    public void onLocationChanged(double latitude, double longitude) {
    }

    /**
     * Empty view from the layout; CommentNotifyTask hides it when the banner shows a notification.
     */
    LinearLayout emptyView3;

    /**
     * Added as the list header in onCreateView; the notification task and the click listener reach
     * the banner through this field.
     */
    BannerView notifyBar;

    private Handler handler = new Handler();

    @Override
    public void onBundleReady(Bundle bundleReady) {
        // 延迟刷新排行榜列表
        handler.postDelayed(new HofLoadTask(this), 500);
    }

    @Override
    public void onCommentNotifyChanged(final ArticleCommentNotify notify) {
        // The count is computed now and applied later on the handler by CommentNotifyTask.
        final long timestamp = ArticleCommentNotifyManager.getUnreadCount2(ColorfulApplication.getCurrentRole().getId());
        handler.post(new CommentNotifyTask(this, timestamp, notify));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // notifyBar is created in onCreateView, which runs before this callback, so it is set
        // here.
        notifyBar.commentNotifyView.setOnClickListener(new CommentClickListener(this));
    }

    private View rootView3;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached root still attached to an old parent is detached and returned as is, skipping
        // the setup below. A cached root with no parent falls through, and everything is built
        // again.
        if (rootView3 != null && (ViewGroup) rootView3.getParent() != null) {
            ((ViewGroup) rootView3.getParent()).removeView(rootView3);
            return rootView3;
        }
        // CommentNotifyTask checks notifyBar for null when it runs, because notifyBar is only
        // created further down in this method.
        if (pageIndex == 0) loadCommentNotify();
        if (commentNotify != null) onCommentNotifyChanged(commentNotify);

        notifyBar = new BannerView(getActivity());

        rootView3 = this.inflater.inflate(R.layout.fragment_hof, container, false);

        emptyView3 = (LinearLayout) rootView3.findViewById(R.id.vEmpty);

        refreshList = (PullToRefreshListView) rootView3.findViewById(R.id.hof_list);
        ((ListView) refreshList.getRefreshableView()).addHeaderView(notifyBar);
        refreshList.setOnRefreshListener(new HofRefreshListener(this));
        refreshList.setOnItemClickListener(this);
        hofAdapter = new HotRankAdapter(this.inflater, this);
        refreshList.setAdapter(hofAdapter);


        return rootView3;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        HofBean bean = (HofBean) adapterView.getItemAtPosition(i);
        // The header row yields null from getItemAtPosition, so clicks on the banner stop here.
        if (bean == null) return;
        Intent intent = new Intent();
        intent.putExtra("bean", bean);
        intent.setClass(getActivity(), RankingActivity.class);
        startActivity(intent);
    }


}
