/*
 * Shows one user's run record for a single period (week, month or year), with five metrics and
 * their rankings, and opens the matching leaderboard when a row is tapped. bindViews looks up
 * every view and hides the leaderboard arrows for another user's record. It also starts a load
 * when period is 0. loadProfile sends the request with two handler objects that call back into
 * this fragment and write its package-private loading flag and progressBar. showProfile fills each
 * metric and its rank and keeps the profile, so onClick can read the leaderboard channels.
 * bindViews reads period to decide on that first load, so the period set before the view is built
 * matters.
 */
package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import im.velnetro.colorful.activity.runing.RankingActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.HofBean;
import im.velnetro.colorful.bean.RunProfile;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.request.runing.RunProfileParam;
import im.velnetro.colorful.request.runing.RunProfileRequest;
import im.velnetro.colorful.util.AppUtils;

public class RunRecordFragment extends BaseFragment implements View.OnClickListener {
	
	/**
	 * Set true only when bindViews starts the first load; the handlers clear it on an error or an
	 * unsuccessful response, but showProfile does not.
	 */
	boolean loading;
	/**
	 * 0, 1 or 2 for week, month or year; sent to the server as period + 1 and passed to the
	 * leaderboard as its index.
	 */
	private int period;
	
	/**
	 * In each rank group the First view holds the prefix word, Height holds a rank from 1 to 3,
	 * and Low holds any other rank or the no-rank text; the same triple repeats for every metric
	 * below.
	 */
	private TextView totalDistText;
	private TextView disRankFirstText;
	private TextView disRankLowText;
	private TextView disRankHeightText;
	
	private TextView totalSpeedText;
	private TextView speedRankFirstText;
	private TextView speedRankLowText;
	private TextView speedRankHeightText;
	
	private TextView synthesizeRankFirstText;
	private TextView synthesizeRankLowText;
	private TextView synthesizeRankHeightText;
	
	
	private TextView farthestDistText;
	private TextView totalDisRankFirstText;
	private TextView totalDisRankLowText;
	private TextView totalDisRankHeightText;
	
	
	private TextView fastestSpeedDataText;
	private TextView recordHintText;
	private TextView totalSpeedRankFirstText;
	private TextView totalSpeedRankHeightText;
	private TextView totalSpeedRankLowText;
	

	/**
	 * Stays null until a load succeeds, and while it is null onClick opens nothing.
	 */
	private RunProfile profile ;
	/**
	 * Package-private so the request handlers can hide it.
	 */
	ProgressBar progressBar;
	/**
	 * Id whose record is shown, taken from the intent extra rid; the default -1, or any value at
	 * or below 0, means the current user's own record.
	 */
	private long userId;
	
	/**
	 * Guarded against null because setPeriod may run before bindViews has found the hint view; a
	 * period other than 0, 1 or 2 leaves the text unchanged.
	 */
	private void updatePeriodTitle() {
		if (recordHintText != null) {
			if (period == 0) {
				recordHintText.setText("本周最佳成绩");
			} else if (period == 1) {
				recordHintText.setText("本月最佳成绩");
			} else if (period == 2) {
				recordHintText.setText("本年最佳成绩");
			}
		}
	}
	
	private void bindViews(View view) {
		// Only these five rows get this fragment as click listener, so they are the only ids
		// onClick receives.
		view.findViewById(R.id.total_dis).setOnClickListener(this);
		view.findViewById(R.id.speed).setOnClickListener(this);
		view.findViewById(R.id.synthesize).setOnClickListener(this);
		view.findViewById(R.id.max_dist).setOnClickListener(this);
		view.findViewById(R.id.fastest_speed).setOnClickListener(this);
		progressBar=(ProgressBar)(view.findViewById(R.id.progressBar_child));
		totalDistText = (TextView)(view.findViewById(R.id.total_dist));
		disRankFirstText=(TextView)(view.findViewById(R.id.dis_rank_first));
		disRankLowText=(TextView)(view.findViewById(R.id.dis_rank_low));
		disRankHeightText=(TextView)(view.findViewById(R.id.dis_rank_height));
		
		totalSpeedText=(TextView)(view.findViewById(R.id.total_speed));
		speedRankFirstText=(TextView)(view.findViewById(R.id.speed_rank_first));
		speedRankLowText=(TextView)(view.findViewById(R.id.speed_rank_low));
		speedRankHeightText=(TextView)(view.findViewById(R.id.speed_rank_height));
		
		synthesizeRankFirstText=(TextView)(view.findViewById(R.id.synthesize_rank_first));
		synthesizeRankLowText=(TextView)(view.findViewById(R.id.synthesize_rank_low));
		synthesizeRankHeightText=(TextView)(view.findViewById(R.id.synthesize_rank_height));
		
		farthestDistText=(TextView)(view.findViewById(R.id.farthest_dist));
		totalDisRankFirstText=(TextView)(view.findViewById(R.id.total_dis_rank_first));
		totalDisRankLowText=(TextView)(view.findViewById(R.id.total_dis_rank_low));
		totalDisRankHeightText=(TextView)(view.findViewById(R.id.total_dis_rank_height));
		
		
		fastestSpeedDataText=(TextView)(view.findViewById(R.id.fastest_speed_data));
		totalSpeedRankFirstText=(TextView)(view.findViewById(R.id.total_speed_rank_first));
		totalSpeedRankHeightText=(TextView)(view.findViewById(R.id.total_speed_rank_height));
		totalSpeedRankLowText=(TextView)(view.findViewById(R.id.total_speed_rank_low));
		loading = false;
		recordHintText = (TextView)view.findViewById(R.id.alert_record);
		
		updatePeriodTitle();
		
		userId = getActivity().getIntent().getLongExtra("rid",-1);
		
		// Rankings are only browsable for the current user's own record
		if (userId >0 && userId!= (ColorfulApplication.getCurrentRole().getId())) {
			// Hiding the arrows matches the check in onClick, which ignores taps on another user's
			// record.
			view.findViewById(R.id.arrow_1).setVisibility(View.INVISIBLE);
			view.findViewById(R.id.arrow_2).setVisibility(View.INVISIBLE);
			view.findViewById(R.id.arrow_3).setVisibility(View.INVISIBLE);
			view.findViewById(R.id.arrow_4).setVisibility(View.INVISIBLE);
			view.findViewById(R.id.arrow_5).setVisibility(View.INVISIBLE);
		}
		
		// Only period 0 loads here; other periods get their data from the load in onBundleReady.
		if (period == 0) {
			loading = true;
			loadProfile();
		}
		
	}


	
	/**
	 * Called by the success handler; a null profile changes nothing and keeps the previous one.
	 * Each metric picks one of three rank displays: rank 2 writes "2" into the high view with the
	 * prefix 第, rank 0 writes the no-rank text into the low view, and rank 7 writes "7" into the
	 * low view.
	 */
	void showProfile(RunProfile profile) {
		if (profile != null) {
			this.profile = profile;
			
			totalDistText.setText(String.valueOf(profile.getTotalDist()));
			// Any rank at most 3 except 0 takes the top-rank branch; the same test repeats for the
			// other four metrics.
			if(profile.getTotalDistRake()<=3 && profile.getTotalDistRake()!=0){
				disRankHeightText.setText(String.valueOf(profile.getTotalDistRake()));
				disRankFirstText.setText("第");
			}
			else if(profile.getTotalDistRake()==0)
			{
				disRankLowText.setText("无排");
				disRankFirstText.setText("暂");
			}
			else{
				disRankLowText.setText(String.valueOf(profile.getTotalDistRake()));
				disRankFirstText.setText("第");
			}
			
			totalSpeedText.setText(String.valueOf(profile.getAverSpeed()));
			if(profile.getAverSpeedRake()<=3&&profile.getAverSpeedRake()!=0){
				speedRankHeightText.setText(String.valueOf(profile.getAverSpeedRake()));
				speedRankFirstText.setText("第");
			}
			else if(profile.getAverSpeedRake()==0)
			{
				speedRankLowText.setText("无排");
				speedRankFirstText.setText("暂");
			}
			else{
				speedRankLowText.setText(String.valueOf(profile.getAverSpeedRake()));
				speedRankFirstText.setText("第");
			}
			
			if(profile.getRake()<=3&&profile.getRake()!=0){
				synthesizeRankHeightText.setText(String.valueOf(profile.getRake()));
				synthesizeRankFirstText.setText("第");
			}
			else if(profile.getRake()==0)
			{
				synthesizeRankLowText.setText("无排");
				synthesizeRankFirstText.setText("暂");
			}
			else{
				synthesizeRankLowText.setText(String.valueOf(profile.getRake()));
				synthesizeRankFirstText.setText("第");
			}
			
			farthestDistText.setText(String.valueOf(profile.getMaxDist()));
			if(profile.getMaxDistRake()<=3&&profile.getMaxDistRake()!=0){
				totalDisRankHeightText.setText(String.valueOf(profile.getMaxDistRake()));
				totalDisRankFirstText.setText("第");
			}
			else if(profile.getMaxDistRake()==0)
			{
				totalDisRankLowText.setText("无排");
				totalDisRankFirstText.setText("暂");
			}
			else{
				totalDisRankLowText.setText(String.valueOf(profile.getMaxDistRake()));
				totalDisRankFirstText.setText("第");
			}
			
			// The best one-kilometre time goes through AppUtils.formatDuration instead of being
			// shown as a raw number.
			fastestSpeedDataText.setText(AppUtils.formatDuration(profile.getMinTimeOneKm()));
			if(profile.getMinTimeOneKmRake()<=3&&profile.getMinTimeOneKmRake()!=0){
				totalSpeedRankHeightText.setText(String.valueOf(profile.getMinTimeOneKmRake()));
				totalSpeedRankFirstText.setText("第");
			}
			else if(profile.getMinTimeOneKmRake()==0)
			{
				totalSpeedRankLowText.setText("无排");
				totalSpeedRankFirstText.setText("暂");
			}
			else{
				totalSpeedRankLowText.setText(String.valueOf(profile.getMinTimeOneKmRake()));
				totalSpeedRankFirstText.setText("第");
			}
		}
	}
	
	private void loadProfile() {
		// Builds the request from the login token and the current role's interest id.
		RunProfileParam param = new RunProfileParam(ColorfulApplication.getLoginToken());
		param.setIid(ColorfulApplication.getCurrentRole().getInterestId().toString());
		// A userId of 0 or below falls back to the current role's id, so the default -1 loads
		// one's own record.
		param.setRid(userId <= 0 ? ColorfulApplication.getCurrentRole().getId().toString() : String.valueOf(userId));
		// The server's type is 1-based: period 1 (month) is sent as "2".
		param.setType(String.valueOf(period + 1));
		// Both handlers get this fragment so they can update loading, progressBar and the views;
		// the spinner shows after the request is queued, and whichever handler runs hides it.
		sendRequest(new RunProfileRequest(param, new RunProfileSuccessHandler(this,getActivity()), new RunProfileErrorHandler(this,getActivity())), false);
		progressBar.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Only stores the value and changes the title; it sends no request, so new data comes only
	 * from the next loadProfile call.
	 */
	public void setPeriod(int period) {
		this.period = period;
		
		updatePeriodTitle();
		
	}
	
	/**
	 * Loads again each time a bundle arrives, whatever the period or the loading flag.
	 */
	@Override
	public void onBundleReady(Bundle bundle) {
		super.onBundleReady(bundle);		
		loadProfile();
	}

	@Override
	public void onClick(View v) {
		
		// Taps do nothing until a profile has loaded, and nothing at all when the record belongs
		// to another user.
		if (profile != null && (userId <= 0 || userId == ColorfulApplication.getCurrentRole().getId())) {
			HofBean bean = null;
			// Each case sets the leaderboard title and the channel for that metric, read from the
			// loaded profile.
			switch (v.getId()) {
			case R.id.total_dis:
				bean =new HofBean();
				bean.setDesc("骑行总里程排行榜");
				bean.setChannel(profile.getTotalDistChannel());
				break;
				
			case R.id.speed:
				 bean =new HofBean();
				bean.setDesc("骑行平均速度排行榜");
				bean.setChannel(profile.getAverSpeedChannel());
				break;
				
			case R.id.synthesize:
				bean =new HofBean();
				bean.setDesc("骑行综合排行榜");
				bean.setChannel(profile.getRakeChannel());
				break;
				
			case R.id.max_dist:
				bean =new HofBean();
				bean.setDesc("骑行最远距离排行榜");
				bean.setChannel(profile.getMaxDistChannel());
				break;
				
			case R.id.fastest_speed:
				bean =new HofBean();
				bean.setDesc("骑行1公里最快时间排行榜");
				bean.setChannel(profile.getMinTimeOneKmChannel());
				break;
			}
			
			// The leaderboard activity receives the chosen bean and the current period as index.
			Intent intent= new Intent();
			intent.putExtra("bean",bean);
			intent.putExtra("index",period);
			intent.setClass(getActivity(), RankingActivity.class);
			startActivity(intent);
		}
	}


/**
*在Fragment第一次创建的时候调用的方法
*/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Inflates through the inherited inflater field, not the inflater parameter, then binds the
	 * views, which may start the first load.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup viewGroup,Bundle bundle){
		View view=this.inflater.inflate(R.layout.fragment_runrecord, viewGroup,false);
		bindViews(view);
		return view;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
