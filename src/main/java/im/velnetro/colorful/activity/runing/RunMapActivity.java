/*
 * Shows an archived cycling record: its finish time, distance, average speed and duration, plus
 * its route on a map. The record is either loaded from the database by id through LoadRecordTask
 * or built from a RecordBean passed in the intent. The route is drawn on a worker thread by
 * MapRouteTask. Once the map has loaded, MapLoadedCallback enables touch, centres the map and
 * zooms in.
 */
package im.velnetro.colorful.activity.runing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.RecordBean;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.CycRecordInfo;
import im.velnetro.colorful.db.manager.CycRecordManager;
import im.velnetro.colorful.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
 * 已归档跑步详情界面
 */
public class RunMapActivity extends NavigationBarActivity {
	/*百度地图相关属性 */
	private MapView mapView;
	private UiSettings       uiSettings;  
	/**
	 * Read by MapLoadedCallback and MapZoomTask as well as by the drawing methods.
	 */
	BaiduMap baiduMap;
	/*UI 相关属性*/
	private TextView         timeResult;//运动时间
	private TextView         finishTime;//完成时间
	private TextView         distResult;//运动里程
	private TextView         speedResult;//平均速度
	/*算法相关属性*/
	private int              lineColor = 0xFFFF0000;//路径线条颜色;

	private boolean isSkip;
	
	/**
	 * Used both as the database key and as the millisecond time shown as the finish time. A value
	 * of 0 or below means no id was passed.
	 */
	long recordId;
	CycRecordInfo recordInfo;

	Handler handler = new Handler();
	private final float zoomLevel = 15;
	private int lineWidth = 8;
	/**
	 * Shared by every overlay this activity adds, and each draw resets its colour and points
	 * before adding it.
	 */
	private PolylineOptions polylineOptions = new PolylineOptions().width(lineWidth).color(lineColor);
	// 路线上的所有节点
	List<LatLng> points = new ArrayList<LatLng>();
	
	/**
	 * 通过毫秒值格式化时间字符串
	 * 
	 * @param value
	 * @return
	 */
	private String formatTime(long value) {
		// The value is read as milliseconds since the epoch and formatted in the default locale
		// and time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd, HH:mm");
		Date date = new Date();
		date.setTime(value);
		return sdf.format(date);
	}	
	
	/**
	 * 通过起始点绘制插值路线。
	 * @param oldPoint
	 * @param newPoint
	 */
	private void drawInterpolated(LatLng oldPoint, LatLng newPoint, int interpolatedPoint){
		// Draws a dashed grey line between two points. It walks interpolatedPoint evenly spaced
		// positions, groups them in pairs and draws only every other pair: 90 positions give 45
		// pairs and 23 drawn dashes. It reuses the points field, not drawRoute's local list.
		int segment = 0;
		points.clear();
		// 通过线性插值法为路线添加中间点，以制造虚线的效果
		double ds1 = newPoint.longitude - oldPoint.longitude;
		double ds2 = newPoint.latitude - oldPoint.latitude;
		polylineOptions.width(lineWidth).color(
				getResources().getColor(R.color.bg_info_grey));
		for (int j = 0; j < interpolatedPoint; j++) {
			// j stops at interpolatedPoint - 1, so the last position falls one step short of
			// newPoint.
			double longitude = oldPoint.longitude + (float)j/(float)interpolatedPoint * ds1;
			double latitude = oldPoint.latitude + (float)j/(float)interpolatedPoint * ds2;
			points.add(new LatLng(latitude, longitude));
			if(points.size() == 2){
				// 每隔一段绘制一次
				if(segment % 2 == 0){
					polylineOptions.points(points);
					baiduMap.addOverlay(polylineOptions);
				}
				points.clear();
				segment++;
			}
		}		
	}
	
	/**
	 * 绘制路线
	 */
	
	final void drawRoute(List<LatLng> runPoints, boolean isRun) {
		// 将经纬度点加入到Polyline中
		List<LatLng> points = new ArrayList<LatLng>();
		if (runPoints != null) {
			// Each neighbouring pair becomes its own overlay, and pairs with a null end or zero
			// distance are skipped. Fewer than two points draw nothing.
			for (int i = 0; i < runPoints.size()-1; i++) {
				points.clear();
				LatLng oldPoint = runPoints.get(i);
				LatLng newPoint = runPoints.get(i+1);
				if(oldPoint == null || newPoint == null){
					continue;
				}
				points.add(oldPoint);
				points.add(newPoint);
				// 计算两点之间距离
				double distance = DistanceUtil.getDistance(	oldPoint, newPoint);
				if (distance <= 0) {
					continue;
				}
				// 当两点之间距离大于300米时，则认为GPS缺失，需要进行线形插值
				if (distance > 300) {
					// 计算线形插值点个数
					int interpolatedPoint = (int) distance / 10 * 2;
					// The cast binds before the division: 450.7 m becomes 450, then 45, then 90
					// positions, roughly one every 5 m.
					drawInterpolated(	oldPoint, newPoint, interpolatedPoint);
				} else {
					// 正常运动的点，直接绘制
					if(isRun){
						// The colour is reset on each segment because drawInterpolated leaves the
						// shared options grey.
						polylineOptions.width(lineWidth).color(lineColor);
					}else{
						polylineOptions.width(lineWidth).color(
								getResources().getColor(R.color.bg_info_grey));
					}
					polylineOptions.points(points);
					baiduMap.addOverlay(polylineOptions);
				}
			}
		}
	}	
	/**
	 * 初始化地图
	 */
	private void initMap(){
		/* 初始化控件 */
		mapView = (MapView) findViewById(R.id.mapView);
		baiduMap = mapView.getMap();
		
		// 绑定百度地图控制器
		uiSettings = baiduMap.getUiSettings();
		uiSettings.setCompassEnabled(true);
		uiSettings.setRotateGesturesEnabled(true);
		uiSettings.setOverlookingGesturesEnabled(true);
		// The route comes from the record manager's current point list, not from recordId.
		List<LatLng> pendingPoints =  CycRecordManager.getInstance().getPoints();
		baiduMap.setOnMapLoadedCallback(new MapLoadedCallback(this, pendingPoints));
		// 隐藏缩放按钮
		int childCounts = mapView.getChildCount();
		View zoom = null;
		// Finds the first direct ZoomControls child of the map view, if there is one, so it can be
		// hidden.
		for (int i = 0; i < childCounts; i++) {
			View child = mapView.getChildAt(i);
			if (child instanceof ZoomControls) {
				zoom = child;
				break;
			}
		}
		if(zoom!=null){
			zoom.setVisibility(View.GONE);
		}
		/*绘制路线图*/
		Thread routeThread = new Thread(new MapRouteTask(this, pendingPoints));
		// Drawing starts at once on a worker thread, independent of the map-loaded callback.
		routeThread.start();
		
	} 
	
	private void initViews() {
		findViewById(R.id.back).setOnClickListener(this);
		finishTime=(TextView)findViewById(R.id.finish_time);
		distResult=(TextView)findViewById(R.id.dist_result);
		speedResult=(TextView)findViewById(R.id.speed_result);
		timeResult=(TextView)findViewById(R.id.time_result);

		initMap();
		
		// isSkip defaults to true, so the back button opens the full record list unless the caller
		// passes false.
		isSkip=getIntent().getBooleanExtra("isSkip", true);
		recordId = getIntent().getLongExtra("keyId", -1);
		// keyId defaults to -1. Only a positive id triggers a database load; otherwise the
		// serialized bean extra is used.
		if(recordId > 0){//直接通过ID查询
			AppUtils.executeAsyncTask(new LoadRecordTask(this), new Object[0]);
		}else{//使用传递过来的对象显示
			RecordBean mRecordBean = (RecordBean)getIntent().getSerializableExtra("bean");
			recordId = mRecordBean.getBegTime();
			recordInfo = new CycRecordInfo(	recordId, 
					String.valueOf(ColorfulApplication.getLoginUserId()), 
					ColorfulApplication.getCurrentRole().getId(),
					(float)mRecordBean.getDistance(), 
					(float)mRecordBean.getMaxSpeed(), 
					(float)mRecordBean.getAverSpeed(), 
					mRecordBean.getDur(), mRecordBean.getEndTime(), 
					false, mRecordBean.getMinTimeOneKm());			
			refreshViews();
		}

	}

	public void refreshViews(){
		finishTime.setText(formatTime(recordId));
		// The finish time is always shown, and the stats only once a record is present.
		if(recordInfo == null){
			return;
		}
		// Stored in metres, so 12345 m becomes 12.345 km before formatting.
		float dist = recordInfo.getTDist() / 1000.0F;//米转成公里
		distResult.setText(AppUtils.formatDecimal(dist));
		speedResult.setText(AppUtils.formatDecimal(recordInfo.getAveSpeed())+"公里/时");
		timeResult.setText(String.valueOf(AppUtils.formatDuration(recordInfo.getTTime())));
		
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.back:
			if(isSkip){
				Intent intent = new Intent();
				intent.setClass(this,AllCyclingRecordActivity.class);
				startActivity(intent);
			}
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNavigationBarVisible(false);
		setContentView(R.layout.activity_runmap);
		// Touch stays off until MapLoadedCallback enables it once the map has loaded.
		setClickable(false);//构造地图完成之前不可点
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
