/*
 * Lists people near the device's location, page by page, with a dialog that filters by sex or
 * clears location records. onCreate builds the list and starts a location lookup through
 * LocationHelper with a listener that holds this activity. requestNearby sends the current filter,
 * page number and coordinates, and its result and error callbacks both receive this activity. The
 * filter, page, hasMore flag and the roles list shared with the adapter form the paging state.
 * Each filter switch resets that state before a fresh request, and location updates are stopped in
 * onDestroy.
 */
package im.velnetro.colorful.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.velnetro.api.domain.LocationRoles;
import com.velnetro.api.request.LbsNearbyUsersDestroyCall;
import com.velnetro.api.request.LbsNearbyUsersDestroyRequest;
import com.velnetro.api.request.LbsNearbyUsersListCall;
import com.velnetro.api.request.LbsNearbyUsersListRequest;

import im.velnetro.colorful.adapter.NearbyFriendAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.location.LocationHelper;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.EmptyViewUtils;
import im.velnetro.colorful.widget.LoadingFooter;
import im.velnetro.colorful.widget.LoadingFooterState;

import java.util.ArrayList;
import java.util.List;

public class NearbyFriendsActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener,
		PullToRefreshBase.OnLastItemVisibleListener {
	/**
	 * Coordinates passed as lat and lng on every page request.
	 */
	double latitude;
	double longitude;

	/**
	 * Page number sent as pageNo. It starts at 0 and is reset to 0 whenever the filter changes,
	 * and onLastItemVisible asks for more only while it is above 0.
	 */
	int page;
	
	//0-查看周边所有好友，1-查看周边男性，2-周边妹子
	private int filterType;



	PullToRefreshListView listView;
	NearbyFriendAdapter adapter;
	private final String tag = "NearbyFriendsActivity";
	Dialog dialog;

	/**
	 * The adapter gets this list by reference, so clearing or filling it and then calling
	 * notifyDataSetChanged is how the rows on screen change.
	 */
	List<LocationRoles> roles = new ArrayList<LocationRoles>();
	boolean hasMore;
	LoadingFooter footerView;

	/**
	 * Adds the empty-state view only once. The check on the inner ListView's empty view keeps
	 * repeated calls from stacking extra views in the parent.
	 */
	final void updateEmptyView() {
		//设置空view
		if (((ListView) listView.getRefreshableView()).getEmptyView() == null) {
			View emptyView = EmptyViewUtils.createEmptyView(mLayoutInflater, R.drawable.page_null_icon_find, getString(R.string.no_nearby_friends));
			((ViewGroup) listView.getParent()).addView(emptyView);
			listView.setEmptyView(emptyView);
		}
	}

	
	/**
	 * Shows progress first, then starts a location lookup whose listener holds this activity; the
	 * lookup is stopped again in onDestroy.
	 */
	private void locate() {
		
		showProgress();
		LocationHelper.startLocation(new NearbyFriendsLocationListener(this));
	}

	
	/**
	 * Builds one page request from the current filter, page and coordinates, with 15 rows per
	 * page. The filter goes in as the sex field, so 0, 1 and 2 select all, men and women.
	 */
	final void requestNearby(boolean showProgressDialog) {
		LbsNearbyUsersListRequest r = new LbsNearbyUsersListRequest(ColorfulApplication.getLoginToken());
		r.setSex(filterType);
		r.setPageNo(page);
		r.setPageSize(15);
		r.setLat(latitude);
		r.setLng(longitude);
		LbsNearbyUsersListCall call = new LbsNearbyUsersListCall(r, new NearbyUsersListCallback(this,
				this), new NearbyFriendsRequestErrorCallback(this, this));
		// showProgressDialog is true for a filter switch and false when paging from the end of the
		// list, so scrolling does not raise a blocking dialog.
		executeRequest(call, showProgressDialog);
	}

	private void setListeners() {
		listView.setOnItemClickListener(this);
	}

	private void initViews() {
		footerView = new LoadingFooter(this);

		listView = (PullToRefreshListView) findViewById(R.id.lv);
		// Pull gestures are turned off, so new pages come only from the last-item-visible listener
		// registered next.
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		
		listView.setOnLastItemVisibleListener(this);
		adapter = new NearbyFriendAdapter(this, 0, roles);
		listView.setAdapter(adapter);
	}

	@Override
	public void onNavigationRightClick() {
		// A new dialog is built on each tap. Its four options route back to onClick below, which
		// dismisses the dialog through this field.
		dialog = new Dialog(this, R.style.MyDialog);
		View content = mLayoutInflater.inflate(R.layout.dialog_nearby_friends, null);
		dialog.setContentView(content);
		dialog.findViewById(R.id.see_all_tv).setOnClickListener(this);
		dialog.findViewById(R.id.see_man_tv).setOnClickListener(this);
		dialog.findViewById(R.id.see_wm_tv).setOnClickListener(this);
		dialog.findViewById(R.id.clear_tv).setOnClickListener(this);
		// Dialog width is four fifths of the screen, e.g. 864 px on a 1080 px wide display.
		dialog.getWindow().setLayout(AppUtils.getDisplayMetrics(this).widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
	/**
	 * Sends a destroy request for nearby-user records carrying only the login token; success goes
	 * to CleanPositionCallback.
	 */
	private void clearFootprints() {
		LbsNearbyUsersDestroyRequest r = new LbsNearbyUsersDestroyRequest(ColorfulApplication.getLoginToken());
		LbsNearbyUsersDestroyCall c = new LbsNearbyUsersDestroyCall(r, new CleanPositionCallback(this, this),
				new NearbyFriendsLogErrorCallback(this, this));
		executeRequest(c);
	}

	@Override
	public void onLastItemVisible() {
		// Both conditions must hold. Every filter change resets hasMore and page to false and 0,
		// so no further page is requested until they are set again; otherwise the footer shows the
		// end state.
		if (hasMore && page > 0) {
			footerView.setState(LoadingFooterState.Loading);
			requestNearby(false);
		} else {
			footerView.setState(LoadingFooterState.TheEnd);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.see_all_tv: // 查看全部
				dialog.dismiss();
				// Picking the filter already in use only closes the dialog. Otherwise the paging
				// state is reset and the list emptied before the new first page is requested with
				// a progress dialog; the other two filters below follow the same steps.
				if (this.filterType != 0) {
					this.filterType = 0;
					page = 0;
					hasMore = false;
					roles.clear();
					adapter.notifyDataSetChanged();
					requestNearby(true);
				}
				break;
			case R.id.see_man_tv: // 查看男生
				dialog.dismiss();
				if (this.filterType != 1) {
					filterType = 1;
					page = 0;
					hasMore = false;
					roles.clear();
					adapter.notifyDataSetChanged();
					requestNearby(true);
				}
				break;
			case R.id.see_wm_tv: // 查看妹子
				dialog.dismiss();
				if (this.filterType != 2) {
					this.filterType = 2;
					page = 0;
					hasMore = false;
					roles.clear();
					adapter.notifyDataSetChanged();
					requestNearby(true);
				}
				break;
			case R.id.clear_tv:
				dialog.dismiss();
				clearFootprints();
				break;

			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nearby_friends);
		setNavigationTitle("周边的朋友");
		setNavigationRightIcon(R.drawable.title_more_selector);
		// Stores a per-role flag whose key is "foot_print" plus the current role id, e.g.
		// foot_print42 for role 42.
		CommonPrefs.putBoolean2("foot_print" + ColorfulApplication.getCurrentRole().getId(), true);

		// Result is set to OK with the launching intent at creation, so the caller receives OK
		// however the screen is closed unless it is changed later.
		setResult(RESULT_OK, getIntent());

		initViews();
		setListeners();

		locate();
	}

	@Override
	protected void onDestroy() {
		LocationHelper.stopLocation();
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row 0 is skipped and later rows map to roles at position - 1, because the
		// pull-to-refresh list counts one leading row before the data.
		if (position > 0) {
			Intent i = new Intent(this, PersonalPageActivity.class);
			i.putExtra("extra_role_id", roles.get(position - 1).getRoles().getId());
			startActivity(i);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics page end, paired with the page start in onResume.
		MobclickAgent.onPageEnd("NearbyFriendPage");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("NearbyFriendPage");
	}
}
