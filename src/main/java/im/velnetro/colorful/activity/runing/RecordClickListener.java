package im.velnetro.colorful.activity.runing;

import android.view.View;

import im.velnetro.colorful.bean.RecordBean;

/**
 * Starts an upload of one riding record when its row's view is clicked. RecordListAdapter creates
 * one of these for each row that is not yet loaded.
 */
public class RecordClickListener implements View.OnClickListener {

	final AllCyclingRecordActivity activity;
	/**
	 * This is the record shown by the row that was bound when the listener was created.
	 */
	private RecordBean record;

	public RecordClickListener(AllCyclingRecordActivity activity, RecordBean record) {
		this.activity = activity;
		this.record = record;
	}

	@Override
	public void onClick(View view) {
		
		activity.uploadRecord(record);

	}
}
