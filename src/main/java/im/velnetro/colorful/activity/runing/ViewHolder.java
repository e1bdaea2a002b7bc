package im.velnetro.colorful.activity.runing;

import android.view.View;
import android.widget.TextView;

import im.velnetro.colorful.company.R;

/**
 * Holds the views of one row of the riding-record list. The constructor attaches the holder to its
 * row as the tag. Each row layout may lack some of these ids, in which case the matching field is
 * null. RecordListAdapter checks dateView for null before using it.
 */
class ViewHolder {
	
	final AllCyclingRecordActivity activity;
	View titleView;
	View unloadView;
	TextView monthView;//月份--六月
	TextView totalDistanceView;//月份--累计里程
	TextView totalSpeedView;//月份--平均速度
	TextView dateView;//日期--06-12
	TextView distanceView;//公里
	TextView speedView;//速度
	TextView timeView;//时间
	
	public ViewHolder(AllCyclingRecordActivity activity, View view) {
		this.activity = activity;
		titleView = view.findViewById(R.id.title);
		unloadView =  view.findViewById(R.id.unLoad);
		monthView=(TextView) view.findViewById(R.id.month);
		totalDistanceView = (TextView) view.findViewById(R.id.odo);
		totalSpeedView = (TextView) view.findViewById(R.id.total_speed);
		dateView = (TextView) view.findViewById(R.id.date);
		distanceView = (TextView) view.findViewById(R.id.dist);
		speedView = (TextView) view.findViewById(R.id.speed);
		timeView = (TextView) view.findViewById(R.id.time);
		// RecordListAdapter reads the holder back through getTag. It does not keep the instance it
		// creates.
		view.setTag(this);
	}
	
}
