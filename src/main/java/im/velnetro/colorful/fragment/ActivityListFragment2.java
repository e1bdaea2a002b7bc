/*
 * Shows a pull-to-refresh list of activities with a banner header, an empty-state view and
 * click-through to a detail screen. onCreateView builds the view once and keeps it in rootView4,
 * and later calls only detach that view from its old parent and return it. Pages are fetched by
 * requestActivities, whose success and error callbacks are given this fragment, and
 * mergeActivities appends only items whose ids are not already listed. onBundleReady either posts
 * a delayed refresh or shows the refreshing indicator, and onDestroy cancels the background tasks.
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

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.velnetro.api.domain.ActivityInfo;
import com.velnetro.api.domain.ArticleModule;
import com.velnetro.api.request.ActivityGetListRequest;
import com.velnetro.api.request.ActivityGetListWrapper;

import im.velnetro.colorful.activity.ActivityDetailActivity;
import im.velnetro.colorful.adapter.ActivityListAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.ArticleCommentNotify;
import im.velnetro.colorful.db.manager.ArticleCommentNotifyManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.EmptyViewUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.BannerView;
import im.velnetro.colorful.widget.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

public class ActivityListFragment2 extends AbstractCommentListFragment {

    /**
     * The same list instance is handed to ActivityListAdapter in onCreateView, so it is changed in
     * place rather than replaced.
     */
    List<ActivityInfo> activities = new ArrayList<ActivityInfo>();
    ActivityListAdapter adapter;
    private AsyncTask loadTask;
    BannerView bannerView;
    LinearLayout emptyLayout;
    /**
     * Non-null once the view has been inflated; onCreateView uses it to tell a rebuild from a
     * reuse.
     */
    private View rootView4;
    String pageTitle;
    /**
     * Page number sent with each request; onLocationChanged resets it to 1 for module type 2.
     */
    int page = 1;
    boolean hasMore = true;
    boolean firstLoad = true;
    /**
     * Makes the delayed refresh in onBundleReady happen once per fragment instance when an adapter
     * already exists.
     */
    private boolean dataLoaded = false;

    Handler handler = new Handler();
    AsyncTask cacheTask;

    /**
     * An empty list takes the whole batch as is, including any duplicates inside it; otherwise
     * each incoming item is checked against every existing one by id. Items with a null id never
     * match, so they are always appended. Example: existing ids {1, 2} and incoming {2, 3,
     * null-id} append the items with id 3 and null id, keeping their order. A null batch changes
     * nothing.
     */
    void mergeActivities(List<ActivityInfo> activityInfos){
        if (this.activities.size() == 0&&activityInfos != null) {
            this.activities.addAll(activityInfos);
        } else if (activityInfos != null && activityInfos.size() > 0) {
            List<ActivityInfo> news = new ArrayList<ActivityInfo>();
            for (ActivityInfo info : activityInfos) {
                boolean contains = false;
                for (ActivityInfo i : this.activities) {
                    // getId returns a boxed value, so longValue is compared instead of the object
                    // references.
                    if (info.getId() != null && i.getId() != null
                            && info.getId().longValue() == i.getId().longValue()) {
                        contains = true;
                    }
                }
                if (!contains) {
                    news.add(info);
                }
            }
            this.activities.addAll(news);
        }
    }

    public void loadActivities(){
        // The task handle is kept so onDestroy can cancel it.
        loadTask = new LoadCachedBannersTask(this);
        AppUtils.executeAsyncTask(loadTask);
    }

    @Override
    public void onLocationChanged(double latitude, double longitude) {
        if(article.getModuleType()==2) {
            // Only module type 2 resets paging, so the next request fetches the first page again.
            page=1;
        }
    }

    @Override
    public void onBundleReady(Bundle savedInstanceState) {
        super.onBundleReady(savedInstanceState);
        // Refreshes after 500 ms if the adapter exists but data was never loaded, or if state is
        // being restored. Otherwise it only shows the refresh indicator, and only when the list is
        // empty.
        if((adapter!=null&&!dataLoaded)||savedInstanceState!=null){
            dataLoaded = true;
            handler.postDelayed(new RefreshRunnable(this),500);
        }else {
            if(activities==null||activities.size()==0){
                refreshList.setRefreshing(true);
            }
        }
    }

    @Override
    public void setArticle(ArticleModule articleModule){
        this.article = articleModule;
    }

    @Override
    public void onCommentNotifyChanged(final ArticleCommentNotify notify) {
        // The unread count is read on the calling thread; the view update is posted through
        // handler so it runs on the handler's thread.
        final long unreadCount = ArticleCommentNotifyManager.getUnreadCount2(ColorfulApplication.getCurrentRole().getId());
        handler.post(new CommentNotifyRunnable5(this, unreadCount,notify));
    }

    public void requestActivities() {
        // Requests a fixed page size of 10 for the current role's interest, at the current page.
        ActivityGetListRequest request = new ActivityGetListRequest(ColorfulApplication.getLoginToken());
        request.setIid(ColorfulApplication.getCurrentRole().getInterestId());
        request.setPageNum(page);
        request.setPageSize(10);
        ActivityGetListWrapper activityGet = new ActivityGetListWrapper(request,
                new ActivityListCallback4(this, getActivity()),
                new ActivityListErrorCallback3(this,getActivity()));
        this.sendRequest(activityGet,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Depends on onCreateView having created bannerView first.
        bannerView.commentNotifyView.setOnClickListener(new ReplyNotifyClickListener2(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse path: the cached view is removed from its previous parent before it is returned
        // again, because a view can have only one parent.
        if (rootView4 != null && rootView4.getParent() != null) {
            if ((ViewGroup) rootView4.getParent() != null) {
                ViewGroup vg = (ViewGroup) rootView4.getParent();
                vg.removeView(rootView4);
            }
        } else {
            // Only the fragment at page index 0 loads the comment notification.
            if (this.pageIndex == 0) {
                loadCommentNotify();
            }

            // Inflates with the inherited inflater field, not the method's inflater parameter.
            rootView4 = this.inflater.inflate(R.layout.fragment_activity_info, container, false);
            emptyLayout = (LinearLayout) rootView4.findViewById(R.id.vEmpty);

            View emptyView = EmptyViewUtils.createEmptyView(this.inflater, R.drawable.page_null_icon_find, "暂无活动");
            emptyLayout.addView(emptyView);

            refreshList = (PullToRefreshListView) rootView4.findViewById(R.id.activity_list);
            bannerView = new BannerView(getActivity());
            bannerView.setClickListener(new ReplyNoticeClickListener(this));
            // Replays a notification that arrived before this banner existed.
            if (commentNotify != null) {
                onCommentNotifyChanged(commentNotify);
            }

            adapter = new ActivityListAdapter(this, this.inflater, activities);

            ((ListView) refreshList.getRefreshableView()).addHeaderView(bannerView);
            refreshList.setOnItemClickListener(this);
            refreshList.setAdapter(adapter);
            progressView = new LoadingFooter(getActivity());
            refreshList.setOnRefreshListener(new FlashNewsRefreshListener(this));
            // Reaching the last visible item triggers the next-page listener.
            refreshList.setOnLastItemVisibleListener(new RefreshListener3(this));
            MobclickAgent.onEvent(getActivity(), "FlashNews");
            loadActivities();
        }
        return rootView4;
    }

    @Override
    public void onDestroy(){
        if(loadTask!=null)
            loadTask.cancel(true);
        if(cacheTask!=null){
            cacheTask.cancel(true);;
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Header rows yield no ActivityInfo, so the null check makes taps on the banner do
        // nothing.
        ActivityInfo ac= (ActivityInfo)adapterView.getItemAtPosition(i);
        if(ac!=null){
            Intent intent = new Intent(host, ActivityDetailActivity.class);
            // The detail screen receives the activity as JSON under the "obj" extra.
            intent.putExtra("obj", JsonUtils.toJson(ac));
            startActivity(intent);

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page that onResume starts under the same name.
        MobclickAgent.onPageEnd("NewsPage");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NewsPage");

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tells the parent host this child is attached once its view exists.
        if(parentHost!=null){
            parentHost.onChildAttached(this);
        }
    }
}
