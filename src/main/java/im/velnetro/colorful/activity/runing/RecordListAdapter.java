/*
 * Fills the riding-record list from the activity's queryRecords. It picks one of four row layouts,
 * depending on whether a record is loaded and whether it starts a new day. The row layout is
 * filled through a ViewHolder, and a month header section appears on rows marked as month headers.
 * GroupRecordsTask sets the header flags and totals that this adapter reads.
 */
package im.velnetro.colorful.activity.runing;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import im.velnetro.colorful.bean.RecordBean;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;

/**
 * 数据加载适配器
 * 
 *
 */
class RecordListAdapter extends BaseAdapter {

	final AllCyclingRecordActivity activity;
	RecordListAdapter(AllCyclingRecordActivity activity){
		this.activity = activity;
	}
	@Override
	public int getCount() {
		return activity.queryRecords != null ? activity.queryRecords.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return activity.queryRecords.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public int getItemViewType(int position) {
		RecordBean record = (RecordBean) getItem(position);
		// For example, a loaded day-header record is type 2 and a loaded plain record is type 1. A
		// not-yet-loaded day header is type 3, and a not-yet-loaded plain record is type 0.
		return record.isLoad()?(record.isDayTitle()?2:1):(record.isDayTitle()?3:0);
	}
	@Override
	public int getViewTypeCount() {
		// This must match the four type values 0 to 3, so a recycled view always comes from a row
		// of the same type.
		return 4;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int itemType = getItemViewType(position);
		if (convertView == null) {
			switch (itemType) {
			case 0:
				convertView = activity.mLayoutInflater.inflate(R.layout.item_run_record, parent, false);
				break;
			case 1:
				convertView = activity.mLayoutInflater.inflate(R.layout.item_run_record_center, parent, false);
				break;
			case 2:
				convertView = activity.mLayoutInflater.inflate(R.layout.item_run_record_center_date, parent, false);
				break;
			case 3:
				convertView = activity.mLayoutInflater.inflate(R.layout.item_run_record_date, parent, false);
			default:
				break;
			}
			
			// The ViewHolder constructor sets itself as the view's tag, which getTag reads back
			// below.
			new ViewHolder(activity,convertView);
		}
		RecordBean record = (RecordBean) getItem(position);
		//公里 公里
		ViewHolder holder = (ViewHolder) convertView.getTag();
		// The distance is divided by 1000 before formatting, so 12500 shows as 12.5 if
		// formatDecimal keeps one decimal.
		holder.distanceView.setText(AppUtils.formatDecimal(record.getDistance()/1000.0));
		//速度 公里
		holder.speedView.setText(String.format("%s公里/时", AppUtils.formatDecimal(record.getAverSpeed())));
		//时间
		holder.timeView.setText(AppUtils.formatDuration(record.getDur()));
		// The header section must be shown or hidden on every bind, because a recycled view may
		// have been used for the other case.
		if (record.isMonthTitle()) {
			holder.monthView.setText(record.getMonth());
			holder.totalDistanceView.setText(record.getTotalDistane());
			holder.totalSpeedView.setText(record.getTotalSpeed());
			holder.titleView.setVisibility(View.VISIBLE);
		}else{
			holder.titleView.setVisibility(View.GONE);
		}
		// dateView can be null in layouts that have no date field, so the day label is set only
		// when both apply.
		if(record.isDayTitle() && holder.dateView!=null){
			holder.dateView.setText( !TextUtils.isEmpty(record.getDay())? record.getDay():"");
		}
		// Only records that are not loaded get a click listener. The view types keep loaded and
		// not-loaded rows from sharing views.
		if (!record.isLoad()) {
			RecordClickListener listener = new RecordClickListener(activity, record);
			holder.unloadView.setOnClickListener(listener);
		}
		
		return convertView;
	}

}
