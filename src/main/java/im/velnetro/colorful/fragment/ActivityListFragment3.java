/*
 * Shows a paged, pull-to-refresh list of activities under a banner header, backed by a local
 * cache. onCreateView builds the list once and starts LoadCachedActivitiesTask to show stored
 * data, and onBundleReady, keyword changes and page selection then lead to a refresh.
 * Pull-to-refresh resets page to 1, and scrolling to the end asks for the next page through
 * requestActivities. ActivityListCallback3 and ActivityListErrorCallback2 apply the responses to
 * the package-visible fields here. page, hasMore and canLoad are shared with those helpers, and
 * canLoad stays false while a load-more request is in flight.
 */
package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.velnetro.api.domain.ActivityInfo;
import com.velnetro.api.domain.ArticleBanner;
import com.velnetro.api.request.ActivityGetListRequest;
import com.velnetro.api.request.ActivityGetListWrapper;

import im.velnetro.colorful.activity.TogatherDetailActivity;
import im.velnetro.colorful.adapter.ActivityAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.ArticleCommentNotify;
import im.velnetro.colorful.db.manager.ArticleCommentNotifyManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.BannerView;
import im.velnetro.colorful.widget.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

public class ActivityListFragment3 extends AbstractCommentListFragment {

    LinearLayout emptyLayout;
    ActivityAdapter adapter;
    /**
     * Backing list given to the adapter; the shown code only clears and refills it in place and
     * never reassigns it.
     */
    List<ActivityInfo> activities = new ArrayList<ActivityInfo>();

    BannerView headerView;
    AsyncTask saveTask;
    Handler handler = new Handler();
    /**
     * Replaced wholesale by ActivityListCallback3 and LoadCachedActivitiesTask and may become
     * null, so every reader checks it for null first.
     */
    List<ArticleBanner> banners = new ArrayList<ArticleBanner>();

    private AsyncTask loadTask;

    private String keyword;

    private boolean initialized = false;
    private View rootView8;
    /**
     * Next page to request, starting at 1; advanced after each successful response and reset to 1
     * by pull-to-refresh.
     */
    int page = 1;
    /**
     * Set from whether the last page was full; while false, reaching the end sends no request and
     * limits pulling to the start.
     */
    boolean hasMore = true;
    /**
     * Cleared by LoadMoreListener5 when it sends a request and set again by either callback, so
     * load-more requests never overlap.
     */
    boolean canLoad = true;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The view is kept across recreation: if it is still attached to an old parent, it is
        // detached and returned as it is, skipping setup and the cache load.
        if (rootView8 != null && rootView8.getParent() != null) {
            ((ViewGroup) rootView8.getParent()).removeView(rootView8);
        } else {
            if (pageIndex == 0) {
                loadCommentNotify();
            }

            // On the first build, or when a kept view has no parent, the layout is inflated, the
            // list is wired up and cached data is shown until the network answers.
            rootView8 = this.inflater.inflate(R.layout.fragment_latest_info, null);
            emptyLayout = (LinearLayout) rootView8.findViewById(R.id.vEmpty);

            refreshList = (PullToRefreshListView) rootView8.findViewById(R.id.info_list);
            refreshList.getRefreshableView().setDivider(null);
            headerView = new BannerView(getActivity());
            headerView.setClickListener(new ReplyClickListener3(this));
            adapter = new ActivityAdapter(getActivity(), this);
            // Applies a notification that arrived before the header existed.
            if (commentNotify != null) {
                onCommentNotifyChanged(commentNotify);
            }
            // The header is added before the adapter is set, which older ListView versions
            // require.
            refreshList.getRefreshableView().addHeaderView(headerView);
            progressView = new LoadingFooter(getActivity());

            refreshList.setAdapter(adapter);
            refreshList.setOnItemClickListener(this);
            refreshList.setOnRefreshListener(new PullRefreshListener2(this));
            // 最底部加载更多监听
            refreshList.setOnLastItemVisibleListener(new LoadMoreListener5(this));
            loadCachedData();
        }
        return rootView8;
    }

    public void loadCachedData() {
        // The task reads the cache off the main thread, then fills the header and the list when it
        // is done.
        AppUtils.executeAsyncTask(loadTask = new LoadCachedActivitiesTask(this), new Object[0]);
    }

    @Override
    public void onBundleReady(final Bundle args) {
        super.onBundleReady(args);
        // When args is null and the fragment is already initialized or has no adapter yet, only a
        // refresh indicator is started, and only when nothing is shown. Any non-null bundle,
        // including the empty ones from onKeywordChanged and onPageSelected, marks the fragment
        // initialized and schedules RefreshLoadRunnable 500 ms later.
        if ((initialized || adapter == null) && args == null) {
            if (activities == null || activities.size() == 0)
                refreshList.setRefreshing(true);
        } else {
            initialized = true;
            handler.postDelayed(new RefreshLoadRunnable(this), 500);
        }
    }

    @Override
    public void onLocationChanged(final double latitude, final double longitude) {
    }

    @Override
    public void onCommentNotifyChanged(ArticleCommentNotify n) {
        // The unread count is read for the current role, and the header update is posted to the
        // handler rather than applied here.
        final long notifyCount = ArticleCommentNotifyManager.getUnreadCount2(ColorfulApplication.getCurrentRole().getId());
        handler.post(new NotifyUpdateTask(this, notifyCount, n));
    }

    public void requestActivities() {
        // Builds the request for the current page. Page size 10 is also the threshold
        // ActivityListCallback3 uses to decide hasMore.
        final ActivityGetListRequest request = new ActivityGetListRequest(ColorfulApplication.getLoginToken());
        request.setIid(ColorfulApplication.getCurrentRole().getInterestId());
        request.setPageNum(page);
        request.setPageSize(10);
        request.setActivityType(3);
        // The module filter is sent only when the hosting article has a module id.
        if (article.getModuleId()!=null)
            request.setModuleId(article.getModuleId().longValue());
        System.out.println("---filter---" + keyword);
        // A null or empty keyword sends no tag filter.
        if (!TextUtils.isEmpty(keyword)) {
            request.setMultiTag(keyword);
        }

        sendRequest(new ActivityGetListWrapper(request, new ActivityListCallback3(this, getActivity()), new ActivityListErrorCallback2(this, getActivity())), false);
    }

    /**
     * 将新获取到的数据与原列表中的数据去重后合并
     *
     * @param articles
     */
    void mergeActivities(List<ActivityInfo> articles) {
        // When nothing is shown yet, the batch is added whole, including any duplicates within it.
        if (this.activities.size() == 0 && articles != null) {
            this.activities.addAll(articles);
        } else if (articles != null && articles.size() > 0) {
            List<ActivityInfo> more = new ArrayList<>();
            // Otherwise each incoming item is dropped if its id matches any existing row, and
            // items with a null id are always kept. For example, existing ids 1 and 2 with
            // incoming 2 and 3 append only 3.
            for (ActivityInfo a : articles) {
                boolean valid = true;
                for (ActivityInfo ori : this.activities) {
                    if (a.getId() != null && ori.getId() != null && a.getId().longValue() == ori.getId().longValue()) {
                        valid = false;
                    }
                }
                if (valid)
                    more.add(a);
            }
            // Kept items are appended only after the scan, so two incoming items sharing an id are
            // both added.
            this.activities.addAll(more);
        }
    }

    @Override
    public void onKeywordChanged(String keyword) {
        // Stored before the refresh so the next requestActivities sends it.
        this.keyword = keyword;
        super.onKeywordChanged(keyword);
        adapter.notifyDataSetChanged();
        refreshList.getRefreshableView().setSelection(0);
        // A non-null bundle forces the delayed-refresh branch in onBundleReady.
        onBundleReady(new Bundle());
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // getItemAtPosition goes through the list's own adapter, so header positions are accounted
        // for; null items are ignored.
        ActivityInfo application = (ActivityInfo) parent.getItemAtPosition(position);
        if (application != null) {
            final Intent intent = new Intent(host, TogatherDetailActivity.class);
            // The activity is passed to the detail screen as JSON under the key obj.
            intent.putExtra("obj", JsonUtils.toJson(application));
            startActivity(intent);
        }
    }

    @Override
    public void onPageSelected(final int position) {
        super.onPageSelected(position);
        adapter.notifyDataSetChanged();
        refreshList.getRefreshableView().setSelection(0);
        onBundleReady(new Bundle());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NewsPage");
        // The banner scrolls only while the fragment is resumed; onResume starts it again.
        if (headerView != null && headerView.isAutoScrolling())
            headerView.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NewsPage");
        if (headerView != null && !headerView.isAutoScrolling())
            headerView.startAutoScroll();
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tells the parent host about this child when a host is set.
        if (parentHost != null)
            parentHost.onChildAttached(this);
    }

}
