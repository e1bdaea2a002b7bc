/*
 * Handles the download of one record's route file. If the download succeeds and the points load,
 * the map is opened for the record. On a network error, a bad status or a failed point load, the
 * activity's itemClicking flag is cleared, a toast is shown, and the progress display is closed.
 */
package im.velnetro.colorful.activity.runing;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import im.velnetro.colorful.bean.RecordBean;
import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.db.manager.CycRecordManager;
import im.velnetro.colorful.util.AppUtils;

import java.io.File;

class RecordDownloadCallback extends RequestCallBack<File> {
    
	final AllCyclingRecordActivity activity;
	final RecordBean recordBean;
	RecordDownloadCallback(AllCyclingRecordActivity activity,RecordBean recordBean){
		this.activity = activity;
		this.recordBean = recordBean;
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		// Clearing itemClicking lets the user tap a record again after the failure.
		activity.itemClicking = false;
		AppUtils.showToastSafe(activity.getApplicationContext(), "网络异常，请检查网络");
		activity.dismissProgress();
	}
	
	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		// Both 200 and 206 count as success. Any other status is treated as a network error.
		if((responseInfo.statusCode == 200) || (responseInfo.statusCode==206)){
			// The file is read from routeTempDir with the record's begin time appended.
			File file = new File(StoragePaths.routeTempDir + recordBean.getBegTime());
			if (CycRecordManager.getInstance().loadPointsFromFile(file)) {
				// On success, itemClicking and the progress display are left for openMap to
				// handle.
				activity.openMap(recordBean);
			}else{
				activity.itemClicking = false;
				AppUtils.showToastSafe(activity.getApplicationContext(), "数据加载失败");
				activity.dismissProgress();
			}
		}else{
			activity.itemClicking = false;
			AppUtils.showToastSafe(activity.getApplicationContext(), "网络异常，请检查网络");
			activity.dismissProgress();
		}
	}
	
	
}
