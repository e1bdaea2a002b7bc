/*
 * Shows a pull-to-refresh list of activities under a BannerView header that holds banners and an
 * unread-comment notice. On first view creation it shows cached rows through LocalLoadTask, then
 * loadActivityList fetches pages of 10 from the server. The reply callbacks write into the
 * package-private fields here: activities, banners, page, hasMore and loadReady.
 * PullRefreshListener restarts from page 1, and LoadMoreListener asks for the next page when the
 * last row becomes visible. Like and cancel-like share the actionPending flag, so a second request
 * of either kind is ignored while one is pending.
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
import com.velnetro.api.domain.ArticleBanner;
import com.velnetro.api.request.ActivityCancelPraiseCall;
import com.velnetro.api.request.ActivityCancelPraiseRequest;
import com.velnetro.api.request.ActivityGetListRequest;
import com.velnetro.api.request.ActivityGetListWrapper;
import com.velnetro.api.request.ActivityPraiseRequest;
import com.velnetro.api.request.ActivityPraiseTask;

import im.velnetro.colorful.activity.EventDetailActivity;
import im.velnetro.colorful.adapter.EventAdapter;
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

/**
 * 新闻页面。即首页。
 * 
 *
 */
public class LatestInfoFragment extends AbstractCommentListFragment{

	/**
	 * Placeholder shown when there are no rows, no banners and no comment notice.
	 */
	LinearLayout emptyView2;
	EventAdapter adapter;
	private AsyncTask localLoadTask;
	/**
	 * Cache-saving task started by the latest first-page reply.
	 */
	AsyncTask saveTask;
	/**
	 * Rows behind the adapter. They are cleared and refilled in place, so the adapter keeps this
	 * same list object.
	 */
	List<ActivityInfo> activities = new ArrayList<ActivityInfo>();
	/**
	 * Handler bound to the looper of the thread that constructs the fragment, used for posted and
	 * delayed view work.
	 */
	Handler handler = new Handler();
	BannerView bannerView;
	/**
	 * Replaced by LocalLoadTask and by first-page replies that carry banners.
	 */
	List<ArticleBanner> banners = new ArrayList<ArticleBanner>();
	/**
	 * Set once onBundleReady has scheduled its first refresh check.
	 */
	private boolean loaded = false;
	private View rootView2;
	/**
	 * True while a like or cancel-like request is pending; the reply and error callbacks clear it.
	 */
	boolean actionPending;
	/**
	 * Becomes false after a short page; LoadMoreListener then stops loading further pages.
	 */
	boolean hasMore = true;
	/**
	 * False while a next-page request is running, so LoadMoreListener does not send another.
	 */
	boolean loadReady = true;
	/**
	 * Page number, starting at 1, sent with the next list request.
	 */
	int page = 1;
	/* 当前选中的tab */
	private int selectedTab = 0;
	/** 点击列表项,将该item变成选中状态 */
	private ActivityInfo selectedInfo;

	public LatestInfoFragment() {
	}

	/**
	 * The inflated view is kept in rootView2. If it is still attached to an old parent, it is
	 * detached and returned unchanged. In every other case, including when rootView2 exists but
	 * has no parent, the view tree, adapter and listeners are all built again.
	 */
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		if (rootView2!=null && rootView2.getParent() != null) {
			((ViewGroup) rootView2.getParent()).removeView(rootView2);
		} else {
			// Comment notices are loaded only when the inherited pageIndex is 0.
			if(pageIndex==0){
				loadCommentNotify();
			}
			rootView2 = this.inflater.inflate(R.layout.fragment_latest_info, null);
			emptyView2=(LinearLayout) rootView2.findViewById(R.id.vEmpty);
			refreshList = (PullToRefreshListView) rootView2
					.findViewById(R.id.info_list);
			((ListView) refreshList.getRefreshableView()).setDivider(null);
			//  <!--1.在这里加bannerview-->
			bannerView = new BannerView(getActivity());
			// Taps on the header's comment notice open the reply screen.
			bannerView.setClickListener(new ReplyNotifyClickListener(this));

			adapter = new EventAdapter(getActivity(),this);
			// Replays a notice the base class already holds into the new header.
			if(commentNotify!=null){
				onCommentNotifyChanged(commentNotify);
			}
			((ListView) refreshList.getRefreshableView()).addHeaderView(bannerView);
			// The footer view is attached to the list later, by PullRefreshListener or by the list
			// callback.
			progressView = new LoadingFooter(getActivity());
			refreshList.setAdapter(adapter);// 给listview设置adapter
			refreshList.setOnItemClickListener(this);
			refreshList.setOnRefreshListener(new PullRefreshListener(this));
			refreshList.setOnLastItemVisibleListener(new LoadMoreListener(this));
			// Cached rows are shown before any network load.
			loadLocalData();
		}
		return rootView2;
	}



	/**
	 * Appends the items whose id is not already in activities; items with a null id are always
	 * appended. When activities is empty, every item is added, duplicates included. For example,
	 * with ids 1 and 2 present and incoming ids 2, 3 and null, the items with id 3 and null are
	 * added.
	 */
	void mergeActivities(List<ActivityInfo> items) {
		if (activities.size() == 0) {
			if (items != null) {
				activities.addAll(items);
			}
			return;
		}
		if (items == null || items.size() <= 0) {
			return;
		}
		List<ActivityInfo> newItems = new ArrayList<ActivityInfo>();
		for (ActivityInfo item : items) {
			boolean exists = false;
			for (ActivityInfo existingItem : activities) {
				// Ids are compared as long values, not as Long object references.
				if (item.getId() != null && existingItem.getId() != null && item.getId().longValue() == existingItem.getId().longValue()) {
					exists = true;
				}
			}
			if (!exists) {
				newItems.add(item);
			}
		}
		activities.addAll(newItems);
	}

	public void loadLocalData() {
		localLoadTask = new LocalLoadTask(this);
		AppUtils.executeAsyncTask(localLoadTask);
	}

	@Override
	public void onLocationChanged(double latitude, double longdtude) {

	}

	/**
	 * Read as (!loaded && adapter != null) || bundle != null. The first call after the adapter
	 * exists, or any call with a bundle, schedules RefreshCheckRunnable 500 ms later. Any other
	 * call calls setRefreshing only when the list is empty. TabFragmentLoader passes null and
	 * onPageSelected passes a new Bundle, so selecting a page always schedules the check.
	 */
	@Override
	public void onBundleReady(Bundle bundle) {
		if (!loaded && adapter != null || bundle != null) {
			loaded = true;
			handler.postDelayed(new RefreshCheckRunnable(this), 500);
		} else {
			if (activities == null || activities.size() == 0) {
				refreshList.setRefreshing(true);
			}
		}
	}

	/**
	 * Ignored while a like or cancel-like is pending. PraiseCallback or PraiseErrorCallback2
	 * clears the flag when the reply arrives.
	 */
	public void praiseActivity(ActivityInfo activity) {
		if (actionPending) {
			return;
		}
		actionPending = true;
		ActivityPraiseRequest request = new ActivityPraiseRequest(ColorfulApplication.getLoginToken());
		request.setRoleId(ColorfulApplication.getCurrentRole().getId());
		request.setUserId(ColorfulApplication.getLoginUserId());
		request.setInfoId(ColorfulApplication.getCurrentRole().getInterestId());
		request.setActivityId(activity.getId());
		sendRequest(new ActivityPraiseTask(request, new PraiseCallback(this, getActivity(), activity), new PraiseErrorCallback2(this, getActivity())), false);
	}

	@Override
	public void onCommentNotifyChanged(final ArticleCommentNotify commentNotify) {
		// The unread count is read on the calling thread, and the view update is posted to the
		// handler.
		final long unreadCount= ArticleCommentNotifyManager.getUnreadCount2(ColorfulApplication.getCurrentRole().getId());
		handler.post(new CommentNotifyRunnable(this, unreadCount, commentNotify));
	}

	/**
	 * ActivityListCallback2 compares each reply against this page size of 10 to decide whether
	 * more pages exist. The selected tab is sent as the tag, and a module id is set only when the
	 * article has one.
	 */
	public void loadActivityList() {
		ActivityGetListRequest request = new ActivityGetListRequest(ColorfulApplication.getLoginToken());
		request.setIid(ColorfulApplication.getCurrentRole().getInterestId());
		request.setPageNum(page);
		request.setPageSize(10);
		request.setActivityType(2);
		request.setTag(selectedTab);
		if(article.getModuleId()!=null){
			request.setModuleId(Long.valueOf(article.getModuleId().intValue()));
		}
		sendRequest(new ActivityGetListWrapper(request, new ActivityListCallback2(this, getActivity()), new ActivityListErrorCallback(this, getActivity())), false);
	}

	/**
	 * Stores the tab for the next request's tag and scrolls to the top. It then passes a non-null
	 * bundle, so onBundleReady always schedules a refresh check; page is not reset here.
	 */
	@Override
	public void onPageSelected(int index) {
		selectedTab = index;
		adapter.notifyDataSetChanged();
		((ListView) refreshList.getRefreshableView()).setSelection(0);
		onBundleReady(new Bundle());
	}

	/**
	 * Uses the same pending guard as praiseActivity. The reply goes to CancelPraiseCallback or
	 * PraiseErrorCallback.
	 */
	public void cancelPraise(ActivityInfo activity) {
		if (actionPending) {
			return;
		}
		actionPending = true;
		ActivityCancelPraiseRequest request = new ActivityCancelPraiseRequest(ColorfulApplication.getLoginToken());
		request.setRid(ColorfulApplication.getCurrentRole().getId());
		request.setUid(ColorfulApplication.getLoginUserId());
		request.setIid(ColorfulApplication.getCurrentRole().getInterestId());
		request.setActivityId(activity.getId());
		sendRequest(new ActivityCancelPraiseCall(request, new CancelPraiseCallback(this, getActivity(), activity), new PraiseErrorCallback(this, getActivity())), false);
	}

	/** 更新点赞操作的显示 */
	public void updatePraiseState(boolean isPraised) {
		// Acts only when the new state differs from the stored one, so the same state is not
		// counted twice. An unliked row with 3 likes and isPraised true gets 4; a second true call
		// changes nothing.
		if (selectedInfo != null
				&& isPraised != AppUtils.booleanOrFalse(selectedInfo.getIsPraise())) {
			if (isPraised) {
				selectedInfo.setIsPraise(true);
				selectedInfo.setPraiseNum(AppUtils.numberOrZero(selectedInfo.getPraiseNum()).intValue() + 1);
			} else {
				selectedInfo.setIsPraise(false);
				selectedInfo.setPraiseNum(AppUtils.numberOrZero(selectedInfo .getPraiseNum()).intValue() - 1 < 0 ? 0 : AppUtils.numberOrZero(selectedInfo.getPraiseNum()).intValue() - 1);
			}
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	/** 更新报名操作的显示 */
	public void updateJoinState(boolean isJoin) {
		// Unlike updatePraiseState, there is no state check here: each call moves the count by
		// one, never below 0.
		if (selectedInfo != null) {
			if (isJoin) {
				selectedInfo.setJoinNumber(AppUtils.numberOrZero(selectedInfo.getJoinNumber()).intValue() + 1);
			} else {
				selectedInfo.setJoinNumber(AppUtils.numberOrZero(selectedInfo.getJoinNumber()).intValue() - 1 < 0 ? 0 : AppUtils.numberOrZero(selectedInfo.getJoinNumber()).intValue() - 1);
			}
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The banner header is added with addHeaderView(View), which carries no data item, so a
		// click on it gives null and is skipped.
		ActivityInfo item = (ActivityInfo) parent.getItemAtPosition(position);
		if (item != null) {
			// Remembered so that updatePraiseState and updateJoinState can edit this row later.
			selectedInfo = item;
			Intent intent = new Intent(host, EventDetailActivity.class);
			intent.putExtra("obj", JsonUtils.toJson(item));
			// Started from the parent fragment with request code 275, so the result is delivered
			// to the parent.
			getParentFragment().startActivityForResult(intent, 275);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("NewsPage");
		// Auto-scroll stops while the fragment is paused, and onResume starts it again.
		if(bannerView!=null&&bannerView.isAutoScrolling()){
			bannerView.stopAutoScroll();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("NewsPage");
		if(bannerView!=null&&!bannerView.isAutoScrolling()){
			bannerView.startAutoScroll();
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Registers with the parent host, when there is one, once the view exists.
		if(parentHost!=null){
			parentHost.onChildAttached(this);
		}
	}
}
