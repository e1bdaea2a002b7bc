/*
 * Shows nearby message birds (LocationPigeon entries) found from one location lookup, and lets the
 * user send a new one. onCreate builds the list and starts LocationHelper with a listener that
 * holds this activity. requestBirds asks for a single page of up to 60 entries and passes the
 * activity to its result and error callbacks. When SendBirdMsgActivity returns OK, the list is
 * cleared and requested again.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.velnetro.api.domain.LocationPigeon;
import com.velnetro.api.request.LbsNearbyPigeonsListCall;
import com.velnetro.api.request.LbsNearbyPigeonsListRequest;

import im.velnetro.colorful.adapter.NearbyPigeonAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.location.LocationHelper;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.EmptyViewUtils;

import java.util.ArrayList;
import java.util.List;

public class NearbyMsgbirdsActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener {

	private ListView listView;
	private final String tag = "NearbyMsgbirdsActivity";
	NearbyPigeonAdapter adapter;
	/**
	 * The adapter's backing list; changes show up after notifyDataSetChanged.
	 */
	List<LocationPigeon> birds = new ArrayList<LocationPigeon>();
	double longitude;
	double latitude;

	/**
	 * Request code for SendBirdMsgActivity, matched again in onActivityResult.
	 */
	private final int requestCode = 100;

	private void locate() {
		
		//定位
		showProgress();
		LocationHelper.startLocation(new NearbyMsgbirdsLocationListener(this));
	}

	/**
	 * Sorts the list in place by ascending distance with a pairwise exchange. For each slot i, any
	 * later entry that is closer is swapped in, so slot i ends up holding the nearest of the rest.
	 * This takes n(n-1)/2 comparisons, e.g. 1770 for a full page of 60, and equal distances are
	 * never swapped.
	 */
	void sortByDistance(List<LocationPigeon> data) {
		int length = data.size();
		for (int i = 0; i < length; i++) {
			for (int j = i + 1; j < length; j++) {
				if (data.get(i).getDistance() > data.get(j).getDistance()) {
					LocationPigeon l = data.get(i);
					data.set(i, data.get(j));
					data.set(j, l);
				}
			}
		}
	}

	/**
	 * Always asks for page 0 with 60 entries, so there is no paging. The flag decides whether a
	 * progress dialog is shown and is also passed to both callbacks.
	 */
	void requestBirds(boolean showProgressDialog) {
		LbsNearbyPigeonsListRequest r = new LbsNearbyPigeonsListRequest(ColorfulApplication.getLoginToken());
		r.setLng(latitude);
		r.setLat(longitude);
		r.setPageSize(60);
		r.setPageNo(0);
		LbsNearbyPigeonsListCall c = new LbsNearbyPigeonsListCall(r, new NearbyPigeonsListCallback(this, this,
				showProgressDialog), new NearbyPigeonsErrorCallback(this, this, showProgressDialog));
		executeRequest(c, showProgressDialog);
	}

	private void setListeners() {
		listView.setOnItemClickListener(this);
	}

	final void updateEmptyView() {
		// The empty view is created once and carries a button that sends a bird through
		// OpenSendBirdMsgClickListener.
		if (listView.getEmptyView() == null) {
			View emptyView = EmptyViewUtils.createEmptyViewWithAction(mLayoutInflater, R.drawable.page_null_icon_pigeon, getString(R.string.no_nearby_birds),
					new OpenSendBirdMsgClickListener(this), getString(R.string.fly_msg_bird));
			((ViewGroup) listView.getParent()).addView(emptyView);
			listView.setEmptyView(emptyView);
		}
	}

	private void initViews() {
		setNavigationRightText("发送信鸽");
		listView = (ListView) findViewById(R.id.lv);
		adapter = new NearbyPigeonAdapter(this, 0, birds);
		listView.setAdapter(adapter);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result for this activity's own request code triggers a reload. The list is
		// emptied first so old entries are not shown next to the new ones.
		if (resultCode == RESULT_OK) {
			if (requestCode == this.requestCode) {
				//发送信鸽以后刷新本页面
				birds.clear();
				adapter.notifyDataSetChanged();
				requestBirds(true);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_nearby_msgbirds);

		setNavigationTitle("周边的信鸽");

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
		// position indexes birds directly, since this plain ListView has no header rows.
		AppUtils.openPersonalPage(this, birds.get(position).getRoles().getId().longValue());
	}

	@Override
	public void onNavigationRightClick() {
		Intent intent = new Intent(this, SendBirdMsgActivity.class);
		startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("NearbyPigeonPage");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("NearbyPigeonPage");
	}
}
