/*
 * Shows the cycling start screen: a ViewPager of fragments with a tab strip, a records button and
 * a start button. onCreate reads the optional "rid" extra. When rid is positive and differs from
 * the current role's id, the reveal animation is skipped and setupPager hides the buttons.
 * StartRecordingTask is then posted after delay. The location service is bound through
 * LocationServiceConnection2 and unbound in onDestroy.
 */
package im.velnetro.colorful.activity.runing;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.fragment.BaseFragment;
import com.astuetz.PagerSlidingTabStrip;
import im.velnetro.colorful.service.LocationService;
import im.velnetro.colorful.util.DisplayUtils;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.track.LocationTracker;
import im.velnetro.colorful.util.track.TrackState;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

public class CyclingRecordActivity extends NavigationBarActivity {

	/**
	 * gpsState is not assigned in this class; while it is null, the start button always opens
	 * GpsStatusActivity.
	 */
	LocationService locationService;
	LocationTracker gpsState;
	
	private View rootContent;
	private View bottomLayout;
	/**
	 * The wait before StartRecordingTask is 500 ms, raised to 800 ms when the 500 ms reveal
	 * animation plays.
	 */
	private long delay = 500;
	Handler handler = new Handler();
	public BaseFragment[] fragments = new BaseFragment[3];
	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;
	int currentPage = 0;
	private long rid;//骑行id 有此id说明是查看好友的记录 同时隐藏按钮

	private ServiceConnection serviceConnection = new LocationServiceConnection2(this);

	final void bindLocationService() {
		bindService(new Intent(this, LocationService.class), serviceConnection, Context.BIND_AUTO_CREATE
				| Context.BIND_DEBUG_UNBIND);
	}

	final void openRunActivity() {
		Intent intent = new Intent(this, MainRunActivity.class);
		startActivity(intent);
	}

	private void unbindLocationService() {
		unbindService(serviceConnection);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cyclingrecord);
		// A missing extra gives -1, which is treated like the user's own record.
		this.rid = getIntent().getLongExtra("rid", -1);
		initViews();
		//查看好友的记录时不播放展开动画
		if (rid > 0 && rid != ColorfulApplication.getCurrentRole().getId().longValue()) {
		} else {
			// The reveal grows from the bottom-right corner, 25 px above the bottom edge, out to a
			// radius of the screen height minus 25 px.
			this.delay = 800;
			try {
				int finalRadius = AppUtils.getDisplayMetrics(this).heightPixels-25;
				SupportAnimator animator = ViewAnimationUtils.createCircularReveal(rootContent,
						AppUtils.getDisplayMetrics(this).widthPixels, AppUtils.getDisplayMetrics(this).heightPixels-25, 0.0f,
						finalRadius);
				animator.setInterpolator(new AccelerateDecelerateInterpolator());
				animator.setDuration(500);
				animator.start();
			} catch (Exception e) {
				// An animation failure is only logged, so StartRecordingTask is still posted.
				e.printStackTrace();
			}
		}
		handler.postDelayed(new StartRecordingTask(this), delay);
	}
	
	/**
	 * Both buttons route to this class's onClick; the pager and tabs are configured later in
	 * setupPager.
	 */
	private void initViews() {
		this.rootContent = findViewById(R.id.root_content);
		this.bottomLayout = findViewById(R.id.bottom_layout);
		this.viewPager = (ViewPager) findViewById(R.id.viewPager);
		setNavigationTitle("骑行");
		findViewById(R.id.run_record).setOnClickListener(this);
		findViewById(R.id.run_start).setOnClickListener(this);
		this.tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
	}
	
	/**
	 * The tab strip is bound only after the adapter is set, because PagerSlidingTabStrip needs an
	 * adapter to build its tabs.
	 */
	final void setupPager() {
		CyclingPagerAdapter adapter = new CyclingPagerAdapter(this, getSupportFragmentManager());

		viewPager.setPageMargin(DisplayUtils.dpToPx(3.33f));
		viewPager.setPageMarginDrawable(R.color.item_interest_bg_normal);
		viewPager.setOffscreenPageLimit(1);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new PageSelectListener(this));
		//有此id说明是查看好友的记录 隐藏按钮
		if (rid > 0 && rid != ColorfulApplication.getCurrentRole().getId().longValue()) {
			bottomLayout.setVisibility(View.GONE);
		} else {
			bottomLayout.setVisibility(View.VISIBLE);
		}
		tabStrip.setIndicatorColorResource(R.color.blue);
		tabStrip.setTextColor(this.getResources().getColor(R.color.blue));
		tabStrip.setViewPager(viewPager);
		tabStrip.setOnPageChangeListener(new PageChangeListener(this));

	}

	/**
	 * Back and the navigation left button both stop LocationService before leaving.
	 */
	@Override
	public void onBackPressed() {
		LocationService.stop(this);
		finish();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.run_record:
			Intent intent1 = new Intent(this, AllCyclingRecordActivity.class);
			startActivity(intent1);
			break;

		case R.id.run_start:
			// Only a tracker in the VALID state goes straight to the countdown.
			if(gpsState!=null){
				if (gpsState.state == TrackState.VALID) {
					Intent intent3 = new Intent(this, CountdownActivity.class);
					startActivity(intent3);
				} else {
					Intent intent2 = new Intent(this, GpsStatusActivity.class);
					startActivity(intent2);
				}
			}else{
				Intent intent2 = new Intent(this, GpsStatusActivity.class);
				startActivity(intent2);
			}
			
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Pairs with bindLocationService. Unbinding a connection that was never bound makes
		// unbindService throw IllegalArgumentException.
		super.onDestroy();
		unbindLocationService();
	}

	@Override
	public void onNavigationLeftClick() {
		LocationService.stop(this);
		super.onNavigationLeftClick();
	}

	@Override
	public void onNavigationRightClick() {
		super.onNavigationRightClick();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Checks the index and the slot before asking the current fragment to refresh with a null
		// bundle.
		if (fragments != null && fragments.length > currentPage && fragments[currentPage] != null) {
			fragments[currentPage].onBundleReady((Bundle) null);
		}
	}

}
