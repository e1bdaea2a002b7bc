package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.velnetro.api.domain.Club;
import com.velnetro.api.domain.LocationClub;
import com.velnetro.api.request.LbsNearbyClubsListCall;
import com.velnetro.api.request.LbsNearbyClubsListRequest;

import im.velnetro.colorful.adapter.NearbyClubAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.location.LocationHelper;
import im.velnetro.colorful.util.EmptyViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近的俱乐部
 */
public class NearbyClubsActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener {

	private ListView listView;
	NearbyClubAdapter clubAdapter;
	List<LocationClub> clubs = new ArrayList<LocationClub>();
	double latitude;
	double longitude;

	private final int requestCode = 100;

	private void locate() {
		showProgress();
		LocationHelper.startLocation(new NearbyClubsLocationListener(this));
	}

	final void loadNearbyClubs() {
		LbsNearbyClubsListRequest r = new LbsNearbyClubsListRequest(ColorfulApplication.getLoginToken());
		r.setLat(latitude);
		r.setLng(longitude);
		r.setInterestId(ColorfulApplication.getCurrentRole().getInterestId());
		r.setPageNo(0);
		r.setPageSize(60);
		executeRequest(new LbsNearbyClubsListCall(r, new NearbyClubsListCallback(this, this),
				new NearbyClubsErrorCallback(this, this)), false);
	}

	final void showEmptyView() {
		if (listView.getEmptyView() == null) {
			View emptyView = EmptyViewUtils.createEmptyViewWithAction(mLayoutInflater, R.drawable.page_null_icon_club,
					"附近还没有俱乐部", new CreateClubClickListener(this), "创建俱乐部");
			((ViewGroup) listView.getParent()).addView(emptyView);
			listView.setEmptyView(emptyView);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == this.requestCode && resultCode == RESULT_OK) {
			// 创建俱乐部以后刷新本页面
			showProgress();
			loadNearbyClubs();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nearby_clubs);
		setNavigationTitle("附近的俱乐部");

		listView = (ListView) findViewById(R.id.lv);
		clubAdapter = new NearbyClubAdapter(this, 0, clubs);
		listView.setAdapter(clubAdapter);
		listView.setOnItemClickListener(this);

		locate();
	}

	@Override
	protected void onDestroy() {
		LocationHelper.stopLocation();
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Club club = clubs.get(position).getClub();
		Intent intent = new Intent(this, ClubInfoActivity.class);
		intent.putExtra("type", 1);
		intent.putExtra("apiCid", club.getId());
		intent.putExtra("channel_id", ChatActivity.buildClubChannelId(club.getId()));
		startActivity(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("NearbyClubPage");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("NearbyClubPage");
	}
}
