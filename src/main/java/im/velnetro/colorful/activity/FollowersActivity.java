/*
 * Shows the follow list of a role in a pull-to-refresh list, with a search header and paging as
 * the user scrolls. Every load goes through requestFollows, which builds one request for three
 * cases: a refresh (cursor 0), a next page (cursor is the add time of the last loaded item) or a
 * nickname search. The callbacks receive the activity and the nickname, so they can tell search
 * results from paged results. The refreshing and hasMore flags gate paging, and follows is the
 * list the adapter shows.
 */
package im.velnetro.colorful.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.velnetro.api.request.FriendshipsFollowListCall;
import com.velnetro.api.request.FriendshipsFollowListRequest;

import im.velnetro.colorful.adapter.FollowersAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.LocalRolesFollow;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.EmptyViewUtils;
import im.velnetro.colorful.widget.LoadingFooter;
import im.velnetro.colorful.widget.LoadingFooterState;

import java.util.ArrayList;

public class FollowersActivity extends NavigationBarActivity implements PullToRefreshBase.OnLastItemVisibleListener,
		PullToRefreshBase.OnRefreshListener<ListView> {

	PullToRefreshListView listView;
	ArrayList<LocalRolesFollow> follows;
	FollowersAdapter followAdapter;
	LoadingFooter footerLoader;
	/**
	 * Starts true so that onLastItemVisible cannot start paging before the first load has
	 * finished.
	 */
	boolean refreshing = true;
	boolean hasMore = false;
	boolean pendingLoad = false;

	LinearLayout searchHeader;
	EditText searchEdit;
	boolean searching;
	ArrayList<LocalRolesFollow> filteredFollows;

	private Handler handler = new Handler();

	private long roleId;

	boolean foreignRole; // 外来角色

	/**
	 * 搜索关注用户
	 */
	void searchFollows(String nickname) {
		searching = true;
		requestFollows(nickname, 0);
	}

	/**
	 * A null nickname means a paged load of roleId's follows; any other value means a search by
	 * nickname.
	 */
	private void requestFollows(final String nickname, long queryTime) {
		FriendshipsFollowListRequest request = new FriendshipsFollowListRequest(ColorfulApplication.getLoginToken());
		// Set here for searches; the paged branch below overwrites it with the cursor.
		request.setQueryTimestamp(System.currentTimeMillis());
		if (nickname != null) {
			request.setNickname(nickname);
		} else {
			request.setRid(roleId);
			// The cursor is 0 on refresh. For a next page it is the last item's add time, so the
			// server returns the 20 entries after it.
			request.setQueryTimestamp(queryTime);
		}
		request.setNumber(20);

		FriendshipsFollowListCall friendshipsFollowListCall = new FriendshipsFollowListCall(request,
				new FollowersListCallback(this, this, nickname),
				new FollowersErrorCallback(this, this, nickname));
		executeRequest(friendshipsFollowListCall, false);
	}

	final void showEmptyView() {
		// Creates and attaches the empty view only once, because the check stops a second call
		// from adding a duplicate to the parent.
		if (((ListView) listView.getRefreshableView()).getEmptyView() == null) {
			View view = EmptyViewUtils.createEmptyView(mLayoutInflater, R.drawable.page_null_icon_find, "尚未关注任何人");
			((ViewGroup) listView.getParent()).addView(view);
			listView.setEmptyView(view);
		}
	}

	final void initSearchHeader() {
		searchHeader = (LinearLayout) LayoutInflater.from(FollowersActivity.this).inflate(R.layout.header_followers_search, null);
		searchEdit = (EditText) searchHeader.findViewById(R.id.editText);

		searchEdit.setOnEditorActionListener(new SearchActionListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));

		ListView lv = (ListView) listView.getRefreshableView();
		lv.addHeaderView(searchHeader);
	}

	@Override
	public void onLastItemVisible() {
		// Paging needs a finished load, a server hint that more exists and at least one item to
		// take the cursor from. Otherwise pull-up is switched off by allowing pulls only from the
		// start.
		if (!refreshing && hasMore && follows.size() > 0) {
			footerLoader.setState(LoadingFooterState.Loading);
			// After 3000 ms IdleStateRunnable runs, so the loading footer does not stay forever if
			// the response is slow.
			handler.postDelayed(new IdleStateRunnable(this), 3000);
			LocalRolesFollow follow = follows.get(follows.size() - 1);
			long time = follow.getRolesFollow().getAddTime();
			requestFollows(null, time);
		} else {
			listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}

	/**
	 * 根据关注用户id更新自身的关注数据是否变化
	 * 
	 * @param followerId
	 *            关注用户的id
	 * @param followed
	 *            是否关注
	 */
	public void updateFollowed(long followerId, boolean followed) {
		// Changes only the first entry whose role id matches, then stops. An empty or unloaded
		// list is left as it is.
		if (follows != null && follows.size() > 0) {
			for (LocalRolesFollow follow : follows) {
				if (follow.getRolesFollow().getRole().getId().longValue() == followerId) {
					follow.setFollowed(followed);
					return;
				}
			}
		}
	}

	@Override
	public void onRefresh(final PullToRefreshBase<ListView> refreshView) {
		refreshing = true;
		// Puts back the loading footer if it was removed, so that paging can show it again after a
		// refresh.
		if (((ListView) listView.getRefreshableView()).getFooterViewsCount() == 0) {
			((ListView) listView.getRefreshableView()).addFooterView(footerLoader.getView());
		}
		// 获取新数据
		requestFollows(null, 0);

	}

	/**
	 * 是否外来角色
	 */
	public boolean isForeignRole() {
		return foreignRole;
	}

	@Override
	public void onBackPressed() {
		// Back first clears a non-empty search box and stays on the screen. Only an empty box lets
		// the activity close.
		if (searchEdit != null && !searchEdit.getText().toString().equals("")) {
			searchEdit.setText("");
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_followers);
		setNavigationTitle("关注");

		footerLoader = new LoadingFooter(this);

		listView = (PullToRefreshListView) findViewById(R.id.listView);
		listView.setOnRefreshListener(this);
		listView.setOnLastItemVisibleListener(this);
		follows = new ArrayList<LocalRolesFollow>();
		filteredFollows = new ArrayList<LocalRolesFollow>();
		followAdapter = new FollowersAdapter(this, follows);

		refreshing = true;
		listView.setOnItemClickListener(new FollowerItemClickListener(this));
		// With no extra the id is -1, which differs from the current role id and so marks the role
		// as foreign.
		roleId = getIntent().getLongExtra("extra_role_id", -1);
		if (roleId != ColorfulApplication.getCurrentRole().getId()) {
			foreignRole = true;
		}
		// Runs 500 ms after creation, when EmptyStateRunnable acts on the list.
		handler.postDelayed(new EmptyStateRunnable(this), 500);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyFollowPage");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MyFollowPage");
	}

}
