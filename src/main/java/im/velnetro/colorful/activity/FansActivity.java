package im.velnetro.colorful.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.velnetro.api.domain.RolesFollower;
import com.velnetro.api.request.FriendshipsFollowersListCall;
import com.velnetro.api.request.FriendshipsFollowersListRequest;

import im.velnetro.colorful.adapter.FansAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.EmptyViewUtils;
import im.velnetro.colorful.widget.LoadingFooter;
import im.velnetro.colorful.widget.LoadingFooterState;

import java.util.ArrayList;

/**
 * 粉丝列表
 */
public class FansActivity extends NavigationBarActivity implements PullToRefreshBase.OnLastItemVisibleListener,
		PullToRefreshBase.OnRefreshListener<ListView> {

	PullToRefreshListView listView;
	ArrayList<RolesFollower> roles = new ArrayList<RolesFollower>();
	FansAdapter fansAdapter;
	LoadingFooter loadingFooter;
	boolean refreshing = true;
	boolean hasMore = false;

	boolean isOtherUser; // 查看的是别人的粉丝

	private long roleId;

	private Handler handler = new Handler();

	private void requestFans(long queryTime) {
		FriendshipsFollowersListRequest request = new FriendshipsFollowersListRequest(ColorfulApplication.getLoginToken());
		request.setRid(roleId);
		request.setQueryTimestamp(queryTime);
		request.setNumber(20);

		executeRequest(new FriendshipsFollowersListCall(request, new FansLoadCallback(this, this),
				new FansErrorCallback(this, this)), false);
	}

	final void ensureEmptyView() {
		if (((ListView) listView.getRefreshableView()).getEmptyView() == null) {
			View view = EmptyViewUtils.createEmptyView(mLayoutInflater, R.drawable.page_null_icon_find, "还没有粉丝");
			((ViewGroup) listView.getParent()).addView(view);
			listView.setEmptyView(view);
		}
	}

	public boolean isOtherUser() {
		return isOtherUser;
	}

	@Override
	public void onLastItemVisible() {
		if (!refreshing && hasMore && roles.size() > 0) {
			loadingFooter.setState(LoadingFooterState.Loading);
			handler.postDelayed(new FansIdleRunnable(this), 3000);
			RolesFollower last = roles.get(roles.size() - 1);
			requestFans(last.getAddTime());
		} else {
			listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		refreshing = true;
		if (((ListView) listView.getRefreshableView()).getFooterViewsCount() == 0) {
			((ListView) listView.getRefreshableView()).addFooterView(loadingFooter.getView());
		}
		requestFans(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fans);
		setNavigationTitle("粉丝");

		roleId = getIntent().getLongExtra("extra_role_id", -1);
		if (roleId != ColorfulApplication.getCurrentRole().getId()) {
			isOtherUser = true;
		}

		loadingFooter = new LoadingFooter(this);
		listView = (PullToRefreshListView) findViewById(R.id.listView);
		listView.setOnRefreshListener(this);
		listView.setOnLastItemVisibleListener(this);
		listView.setOnItemClickListener(new FansItemClickListener(this));
		fansAdapter = new FansAdapter(this, roles);
		listView.setAdapter(fansAdapter);

		handler.postDelayed(new FansRefreshRunnable(this), 500);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyFansPage");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MyFansPage");
	}

}
