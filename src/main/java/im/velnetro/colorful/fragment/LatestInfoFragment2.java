/*
 * Shows one module's article feed with a banner header, pull-to-refresh and load-more paging.
 * onCreateView builds the list, then loadArticles shows cached articles from the local database
 * through LocalArticlesLoadTask. Network pages come from requestArticles, whose callbacks append
 * results, advance page and set hasMore. The module type picks the path: type 2 sends the stored
 * or updated location, types 1, 3 and 7 send none, and other types load nothing. The helper
 * classes in this package read and write the package-private fields directly, so page, loading,
 * hasMore, articles and banners are state they all share.
 */
package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.domain.Article;
import com.velnetro.api.domain.ArticleBanner;
import com.velnetro.api.request.ArticlesListV3Request;
import com.velnetro.api.request.ArticlesListV3Task;

import im.velnetro.colorful.activity.ArticleInfoActivity;
import im.velnetro.colorful.activity.WebActivity;
import im.velnetro.colorful.adapter.LatestInfoAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.OperateAction;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.ArticleCommentNotify;
import im.velnetro.colorful.db.manager.ArticleCommentNotifyManager;
import im.velnetro.colorful.util.ActionRouter;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.BannerView;
import im.velnetro.colorful.widget.LoadingFooter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LatestInfoFragment2 extends AbstractCommentListFragment {
    List<Article> articles = new ArrayList<Article>();
    /**
     * Replaced by page-1 responses and by LocalArticlesLoadTask; every reader checks it for null.
     */
    List<ArticleBanner> banners = new ArrayList<>();
    LatestInfoAdapter adapter;
    BannerView headerView;
    LinearLayout emptyView4;
    private double latitude;
    private double longitude;
    private View rootView5;
    /**
     * Kept so onDestroy can cancel the cached-article load.
     */
    private AsyncTask pendingLoadTask;
    /**
     * Ids of articles opened in onItemClick, held in this instance only.
     */
    private Set<String> readArticleIds = new HashSet<>();
    /**
     * Next page to request, starting at 1. It is reset to 1 on pull-to-refresh and location
     * change, and incremented after each successful response.
     */
    int page = 1;
    /**
     * Becomes false once a response returns fewer than 10 articles; load-more then stops and only
     * pull-from-start stays on.
     */
    boolean hasMore = true;
    /**
     * Gate for load-more: cleared when a load-more starts and set back to true by both callbacks,
     * so no second load-more starts while one is pending.
     */
    boolean loading = true;
    /**
     * LocalArticlesLoadTask shows the full empty page only once onBundleReady has set this.
     */
    boolean hasLoaded = false;
    AsyncTask saveTask;
    private long lastLoadedTime = 0;
    /**
     * Created with no looper argument, so it posts its runnables to the thread that constructs the
     * fragment.
     */
    Handler handler = new Handler();

    /**
     * Starts LocalArticlesLoadTask and keeps it in pendingLoadTask so it can be cancelled in
     * onDestroy.
     */
    private void loadLocalArticles(boolean isOpenLocation, double lat, double lng) {
        pendingLoadTask = new LocalArticlesLoadTask(this);
        AppUtils.executeAsyncTask(pendingLoadTask);
    }

    /**
     * Builds a request for 10 items of the current module and page, adding coordinates only when
     * isOpenLocation is set; replies go to ArticlesListCallback or ArticlesErrorCallback.
     */
    private void requestArticles(boolean isOpenLocation, double lat, double lng) {
        ArticlesListV3Request request = new ArticlesListV3Request(ColorfulApplication.getLoginToken());
        request.setModuleId(article.getModuleId());
        request.setPageNo(page);
        request.setPageSize(10);
        if (isOpenLocation) {
            request.setLatitude(lat);
            request.setLongitude(lng);
        }
        ArticlesListV3Task task = new ArticlesListV3Task(request, new ArticlesListCallback(this, getActivity()),
                new ArticlesErrorCallback(this, getActivity()));
        sendRequest(task, false);
    }

    /**
     * The visibility check means the click listener is attached only the first time the panel
     * becomes visible.
     */
    final void showWriteInfoPanel() {
        //模块类型为1且角色类型不低于3时显示编辑信息入口
        if (headerView.findViewById(R.id.writeInfoPanel).getVisibility() != View.VISIBLE && article.getModuleType() != null &&
                article.getModuleType().intValue() == 1 &&
                ColorfulApplication.getCurrentRole().getType() >= 3) {
            headerView.findViewById(R.id.writeInfoPanel).setVisibility(View.VISIBLE);
            headerView.findViewById(R.id.dividerBottom).setVisibility(View.VISIBLE);

            headerView.findViewById(R.id.writeInfoBtn).setOnClickListener(new WriteInfoClickListener(this));
        }
    }

    /**
     * Shows cached articles for module types 1, 2, 3 and 7; a null or other type loads nothing
     * here.
     */
    public void loadArticles() {
        if (article.getModuleType() != null && article.getModuleType().intValue() == 2) {
            loadLocalArticles(true, latitude, longitude);
        } else if (article.getModuleType() != null &&
                (article.getModuleType().intValue() == 1 ||
                        article.getModuleType().intValue() == 3 ||
                        article.getModuleType().intValue() == 7)) {
            loadLocalArticles(false, 0, 0);
        }
    }

    @Override
    public void onLocationChanged(double latitude, double longitude) {
        // Only type-2 modules react: a new location restarts from page 1 with the new coordinates.
        if (article.getModuleType().intValue() == 2) {
            page = 1;
            this.latitude = latitude;
            this.longitude = longitude;
            requestArticles(true, latitude, longitude);
        }
    }

    @Override
    public void onBundleReady(Bundle savedInstanceState) {
        super.onBundleReady(savedInstanceState);
        // After a restore, or on the first call with an adapter ready, the spinner decision is
        // delayed 500 ms through EmptyStateRunnable; otherwise an empty list starts refreshing at
        // once.
        if (savedInstanceState != null || (!hasLoaded && adapter != null)) {
            hasLoaded = true;
            handler.postDelayed(new EmptyStateRunnable(this), 500);
        } else if (articles.size() == 0 && refreshList != null) {
            refreshList.setRefreshing(true);
        }
    }

    @Override
    public void onCommentNotifyChanged(final ArticleCommentNotify notify) {
        // The count is read here and the UI update is posted through the handler to run on its
        // thread.
        final long count = ArticleCommentNotifyManager.getUnreadCount2(ColorfulApplication.getCurrentRole()
                .getId());
        handler.post(new CommentNotifyRunnable3(this, count, notify));
    }

    @Override
    protected void showEmptyView(String emptyText) {
        //模块类型为1且角色类型不低于3时不显示空页面
        if (article.getModuleType() == null) {
            super.showEmptyView(emptyText);
        } else if (article.getModuleType().intValue() != 1) {
            super.showEmptyView(emptyText);
        } else if (ColorfulApplication.getCurrentRole().getType() < 3) {
            super.showEmptyView(emptyText);
        }
    }

    public void reloadArticles() {
        // Unlike loadArticles, this goes to the network; for any other type it just ends the
        // refresh spinner.
        if (article.getModuleType().intValue() == 2) {
            requestArticles(true, latitude, longitude);
        } else if (article.getModuleType().intValue() == 1 ||
                article.getModuleType().intValue() == 3 ||
                article.getModuleType().intValue() == 7) {
            requestArticles(false, 0, 0);
        } else {
            refreshList.onRefreshComplete();
        }
    }

    /**
     * Linear scan; returns true only for ids recorded by onItemClick.
     */
    public boolean isRead(String articleId) {
        for (String id : readArticleIds) {
            if (id.equals(articleId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // headerView already exists here because onCreateView runs before onActivityCreated.
        headerView.commentNotifyView.setOnClickListener(new ReplyBannerClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached root view is detached from its old parent and reused, skipping all setup below;
        // a cached view with no parent falls through and is rebuilt.
        if (rootView5 != null) {
            if (rootView5.getParent() != null) {
                ((ViewGroup) rootView5.getParent()).removeView(rootView5);
                return rootView5;
            }
        }
        if (pageIndex == 0) {
            loadCommentNotify();
        }
        rootView5 = this.inflater.inflate(R.layout.fragment_latest_info, null);
        emptyView4 = (LinearLayout) rootView5.findViewById(R.id.vEmpty);
        refreshList = (PullToRefreshListView) rootView5.findViewById(R.id.info_list);
        headerView = new BannerView(getActivity());
        if (article != null) {
            setArticle(article);
        }
        ((ListView) refreshList.getRefreshableView()).addHeaderView(headerView);
        // The adapter shares the articles list, so callbacks that change the list only need
        // notifyDataSetChanged.
        adapter = new LatestInfoAdapter(this, this.inflater, articles);
        refreshList.setOnItemClickListener(this);
        refreshList.setAdapter(adapter);
        // The footer is created but not added here; the refresh listener and the success callback
        // attach it.
        progressView = new LoadingFooter(getActivity());
        refreshList.setOnRefreshListener(new LatestRefreshListener(this));
        refreshList.setOnLastItemVisibleListener(new LoadMoreListener3(this));
        MobclickAgent.onEvent(getActivity(), "FlashNews");
        // Stored coordinates are keyed by role id, with fixed fallback values when none are
        // stored.
        latitude = CommonPrefs.getFloat2("lat" + ColorfulApplication.getCurrentRole().getId(), 22.50937F);
        longitude = CommonPrefs.getFloat2("lng" + ColorfulApplication.getCurrentRole().getId(), 113.92367F);
        // Reset so that a first local load with no cached data does not show the full empty page
        // before onBundleReady runs.
        hasLoaded = false;
        loadArticles();
        return rootView5;
    }

    @Override
    public void onDestroy() {
        if (pendingLoadTask != null) {
            pendingLoadTask.cancel(true);
        }
        if (saveTask != null) {
            saveTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // List positions are offset by 2, so position 2 maps to articles[0]; for example, position
        // 5 opens articles[3]. Lower positions, or positions past the end of the list, are
        // ignored.
        if (articles == null || articles.size() == 0 || position < 2 || articles.size() <= position - 2) {
            return;
        }
        Article article = articles.get(position - 2);
        String json = JsonUtils.gson.toJson(articles.get(position - 2));
        readArticleIds.add(article.getId());
        // Type-5 articles carry an action as JSON in surl, and ActionRouter handles it instead of
        // opening a page.
        if (article.getType().intValue() == 5) {
            OperateAction action = JsonUtils.gson.fromJson(article.getSurl(), OperateAction.class);
            ActionRouter.handleAction(getActivity(), action);
        } else if (this.article != null && this.article.getModuleType() != null && this.article.getModuleType().intValue() == 7) {
            String url = BaseRequest.toServer("http://api.newsfeed.example/v1/views/article_" + article.getId() + "_1_"+ ColorfulApplication.getCurrentRole().getInterestId());
            Intent intent = new Intent();
            intent.setClass(getActivity(),WebActivity.class);
            intent.putExtra("url",url);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), ArticleInfoActivity.class);
            intent.putExtra("name", article.getTitle());
            intent.putExtra("id", article.getId());
            intent.putExtra("json", json);
            // Started from the activity with request code 105; the row's title is recoloured at
            // once.
            getActivity().startActivityForResult(intent, 105);
            ((TextView) view.findViewById(R.id.title)).setTextColor(getResources().getColor(R.color.new_guidance));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NewsPage");
        // Auto-scroll is paused while the page is hidden and restarted in onResume.
        if (headerView != null && headerView.isAutoScrolling()) {
            headerView.stopAutoScroll();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Redraws the rows on return, for example after an article opened from this list is
            // closed.
            adapter.notifyDataSetChanged();
        }
        MobclickAgent.onPageStart("NewsPage");
        if (headerView != null && !headerView.isAutoScrolling()) {
            headerView.startAutoScroll();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(parentHost != null) {
            parentHost.onChildAttached(this);
        }
    }
}
