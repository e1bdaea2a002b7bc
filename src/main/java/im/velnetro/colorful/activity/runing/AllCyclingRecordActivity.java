/*
 * Lists cycling records in a pull-to-refresh list under a header with month, distance and speed
 * totals. initViews wires the list listeners and starts LoadRecordsTask and LoadHistoryTask.
 * loadRecords requests one page for the current role, with results going to RecordListCallback.
 * Tapping a record opens RunMapActivity once its route file under StoragePaths.routeTempDir is
 * loaded, downloading it from the record's data URL when missing. uploadRecord posts one record's
 * fields together with that file.
 */
package im.velnetro.colorful.activity.runing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.RecordBean;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.db.bean.CycRecordInfo;
import im.velnetro.colorful.db.manager.CycRecordManager;
import im.velnetro.colorful.imagecompress.FileDownloader;
import im.velnetro.colorful.imagecompress.ImageUploader;
import im.velnetro.colorful.request.runing.RecordParam;
import im.velnetro.colorful.request.runing.RecordRequest;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.LoadingFooter;

import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllCyclingRecordActivity extends NavigationBarActivity implements OnItemClickListener {

	/**
	 * itemClicking is set by each accepted tap and cleared when loading fails or in onResume.
	 */
	boolean itemClicking, loadingMore, refreshing;

	TextView monthText, odoText, totalSpeedText;
	PullToRefreshListView recordList;
	RecordListAdapter recordAdapter;
	LinearLayout titleLayout;
	LoadingFooter emptyView;

	List<RecordBean> allRecords = new ArrayList<RecordBean>();
	List<RecordBean> loadedRecords;
	List<RecordBean> queryRecords = new ArrayList<RecordBean>();

	/**
	 * Sent as the page size of every loadRecords request, as the string "20".
	 */
	int pageSize = 20;

	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_allcycingrecord);
		initViews();
	}

	/**
	 * Maps each CycRecordInfo to a new RecordBean in the same order. A null input gives an empty
	 * list rather than null.
	 */
	List<RecordBean> convertRecords(List<CycRecordInfo> cycRecordInfoList) {
		List<RecordBean> beans = new ArrayList<RecordBean>();
		if (cycRecordInfoList != null) {
			for (CycRecordInfo cycRecordInfo : cycRecordInfoList) {
				RecordBean bean = new RecordBean();
				copyRecordInfo(bean, cycRecordInfo);
				beans.add(bean);
			}
		}
		return beans;
	}

	private void initViews() {
		setNavigationTitle("骑行记录");
		titleLayout = (LinearLayout) findViewById(R.id.title);
		monthText = (TextView) findViewById(R.id.month);
		odoText = (TextView) findViewById(R.id.odo);
		totalSpeedText = (TextView) findViewById(R.id.total_speed);

		recordAdapter = new RecordListAdapter(this);
		recordList = (PullToRefreshListView) findViewById(R.id.record_list);
		recordList.setAdapter(recordAdapter);

		emptyView = new LoadingFooter(this);
		// Pull-to-refresh goes to RefreshListener, scrolling goes to MonthScrollListener, and
		// reaching the last item goes to RefreshListener2.
		recordList.setOnRefreshListener(new RefreshListener(this));
		recordList.setOnScrollListener(new MonthScrollListener(this));

		recordList.setOnItemClickListener(this);

		recordList.setOnLastItemVisibleListener(new RefreshListener2(this));

		// Both loads start once the views and adapter exist, each with an empty argument array.
		AppUtils.executeAsyncTask(new LoadRecordsTask(this), new Object[0]);
		AppUtils.executeAsyncTask(new LoadHistoryTask(this), new Object[0]);
	}

	/**
	 * Expects a selected current role, whose interest id and id are sent along with the login
	 * token, pageSize and queryTimestamp. showProgress is passed on to executeRequest.
	 */
	void loadRecords(long queryTimestamp, boolean showProgress) {
		RecordParam param = new RecordParam(ColorfulApplication.getLoginToken());
		param.setIid(ColorfulApplication.getCurrentRole().getInterestId().toString());
		param.setRid(ColorfulApplication.getCurrentRole().getId().toString());
		param.setPageSize(String.valueOf(pageSize));
		param.setQueryTimestamp(String.valueOf(queryTimestamp));
		executeRequest(new RecordRequest(param, new RecordListCallback(this, this),
						new RecordErrorCallback(this, this)), showProgress);
	}

	void showSummary(RecordBean currentSummary) {
		monthText.setText(currentSummary.getMonth());
		odoText.setText(currentSummary.getTotalDistane());
		totalSpeedText.setText(currentSummary.getTotalSpeed());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A tap that opened the map leaves progress and itemClicking set, so returning here clears
		// both and allows the next tap.
		dismissProgress();
		itemClicking = false;
	}

	/**
	 * Field names differ between the two types: begTime takes the record id, distance takes TDist,
	 * dur takes TTime, isLoad takes UpLoad and minTimeOneKm takes MinTime.
	 */
	private void copyRecordInfo(RecordBean recordBean, CycRecordInfo cycRecordInfo) {
		recordBean.setAverSpeed(cycRecordInfo.getAveSpeed());
		recordBean.setBegTime(cycRecordInfo.getRecordId());
		recordBean.setDistance(cycRecordInfo.getTDist());
		recordBean.setDur(cycRecordInfo.getTTime());
		recordBean.setIsLoad(cycRecordInfo.getUpLoad());
		recordBean.setEndTime(cycRecordInfo.getEndTime());
		recordBean.setMaxSpeed(cycRecordInfo.getMaxSpeed());
		recordBean.setMinTimeOneKm(cycRecordInfo.getMinTime());
	}

	void openMap(RecordBean recordBean) {
		Intent intent = new Intent();
		intent.setClass(this, RunMapActivity.class);
		intent.putExtra("bean", recordBean);
		intent.putExtra("isSkip", false);
		startActivity(intent);
	}

	/**
	 * The map is cleared on the calling thread before GroupRecordsTask starts with the list as its
	 * only argument.
	 */
	void cacheRecords(List<RecordBean> records) {
		recordMap.clear();
		AppUtils.executeAsyncTask(new GroupRecordsTask(this), new List[]{records});
	}

	/**
	 * Progress is shown first, so the early return below must dismiss it. The route file is named
	 * by the record's begin time.
	 */
	final void uploadRecord(final RecordBean bean) {
		showProgress();

		RequestParams params = new RequestParams();
		File file = new File(StoragePaths.routeTempDir + bean.getBegTime());
		if (!file.exists()) {
			dismissProgress();
			AppUtils.showToastSafe(this, "数据文件不存在");
			return;
		}

		params.addBodyParameter("token", ColorfulApplication.getLoginToken());
		params.addBodyParameter("uid", String.valueOf(ColorfulApplication.getLoginUserId()));
		params.addBodyParameter("rid", String.valueOf(ColorfulApplication.getCurrentRole().getId()));
		params.addBodyParameter("iid", String.valueOf(ColorfulApplication.getCurrentRole().getInterestId()));
		// begTime is cut to whole seconds; for example, 1234567 ms is sent as 1234000, while
		// endTime is sent unchanged.
		params.addBodyParameter("begTime", String.valueOf((bean.getBegTime() / 1000L) * 1000L));
		params.addBodyParameter("endTime", String.valueOf(bean.getEndTime()));
		params.addBodyParameter("dur", String.valueOf(bean.getDur()));
		params.addBodyParameter("distance", String.valueOf(bean.getDistance()));
		params.addBodyParameter("averSpeed", String.valueOf(bean.getAverSpeed()));
		params.addBodyParameter("maxSpeed", String.valueOf(bean.getMaxSpeed()));
		params.addBodyParameter("minTimeOneKm", String.valueOf(bean.getMinTimeOneKm()));
		params.addBodyParameter("file", file);

		// The outcome is reported to RecordUploadCallback together with the bean.
		ImageUploader.upload("https://sport.example/ride/data/upload", params, new RecordUploadCallback(this, bean));
	}

	private final int requestCode = 0x1106;
	boolean firstLoad = true;
	List<RecordBean> dataList = new ArrayList<RecordBean>();
	HashMap<String, RecordBean> recordMap = new HashMap<String, RecordBean>();

	/**
	 * Taps are ignored while itemClicking is still set from an earlier tap.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (!itemClicking) {
			itemClicking = true;
			showProgress();
			RecordBean bean = (RecordBean) parent.getItemAtPosition(position);
			if (bean != null) {
				File file = new File(StoragePaths.routeTempDir + bean.getBegTime());
				if (file != null && file.exists()) {
					// If the points cannot be loaded, progress is closed and taps are allowed
					// again without opening the map.
					if (CycRecordManager.getInstance().loadPointsFromFile(file)) {
						openMap(bean);
					} else {
						dismissProgress();
						itemClicking = false;
					}
				} else {
					// With no local file and no data URL there is nothing to fetch, so a network
					// error toast is shown instead.
					if (TextUtils.isEmpty(bean.getData())) {
						AppUtils.showToastSafe(getApplicationContext(), "网络异常，请检查网络");
						dismissProgress();
						itemClicking = false;
					} else {
						String url = bean.getData();
						String targetFile = StoragePaths.routeTempDir + bean.getBegTime();
						// The file is downloaded to the same path checked above, and
						// RecordDownloadCallback continues with the bean. The returned download is
						// handed to uploadDownloadWithAutoCancel.
						uploadDownloadWithAutoCancel(FileDownloader.download(url, targetFile, new RecordDownloadCallback(this, bean)));
					}
				}
			}
		}
	}

}
