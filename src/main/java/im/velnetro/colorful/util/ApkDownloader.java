/*
 * Downloads an APK through the system DownloadManager and opens the package installer once that
 * download has succeeded. One lazily created instance holds a single DownloadManager and a single
 * completion receiver, which is built with a reference to this instance. download empties the
 * target folder, queues the request, saves the download id and file name in CommonPrefs and
 * registers the receiver for ACTION_DOWNLOAD_COMPLETE. installDownloadedApk reads those two saved
 * values back, so it can only find the right download after download has stored them.
 */
package im.velnetro.colorful.util;

import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.config.StoragePaths;

import java.io.File;

public class ApkDownloader {

	private static ApkDownloader instance;
	
	private BroadcastReceiver downloadReceiver;
	private DownloadManager downloadManager;
	
	private ApkDownloader() {
		// The receiver is created once per instance, so the same object is registered in download
		// and unregistered in installDownloadedApk.
		downloadReceiver = new DownloadCompleteReceiver(this);
		downloadManager = (DownloadManager) ColorfulApplication.getAppContext().getSystemService(Context.DOWNLOAD_SERVICE);
	}
	
	/**
	 * Synchronized so that two threads calling at once cannot create two instances, each with its
	 * own receiver.
	 */
	public synchronized static ApkDownloader getInstance() {
		if (instance == null) {
			instance = new ApkDownloader();
		}
		return instance;
	}
	
	void installDownloadedApk() {
		DownloadManager.Query query = new DownloadManager.Query();
		// The id falls back to 0 when nothing has been stored; if no row matches, moveToFirst
		// returns false and nothing happens.
		query.setFilterById(CommonPrefs.getLong2("downmanager_id", 0L));
		Cursor c = downloadManager.query(query);
		if (c.moveToFirst()) {
			int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
			// Paused, pending and running downloads are left alone and the receiver stays
			// registered; any status not listed here also does nothing.
			switch (status) {
			case DownloadManager.STATUS_PAUSED:
			case DownloadManager.STATUS_PENDING:
			case DownloadManager.STATUS_RUNNING:
				break;
			case DownloadManager.STATUS_SUCCESSFUL:
				String fileName = CommonPrefs.getString2("downmanager_name", "");
				if (!TextUtils.isEmpty(fileName)) {
					Intent intent = new Intent();
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setAction(Intent.ACTION_VIEW);
					// The file URI joins StoragePaths.appDir and the stored name directly, with no
					// separator added between them.
					intent.setDataAndType(Uri.parse("file://" + StoragePaths.appDir + fileName), "application/vnd.android.package-archive");
					ColorfulApplication.getAppContext().startActivity(intent);
				}
				// This runs on success even when the stored name is empty, so the receiver stops
				// listening after one successful download.
				ColorfulApplication.getAppContext().unregisterReceiver(downloadReceiver);
				break;
			}
		}
	}

    public void download(String url) {
    	try {
	    	Uri uri = Uri.parse(url);
			Request req = new Request(uri);
			req.setAllowedNetworkTypes(Request.NETWORK_WIFI
					| Request.NETWORK_MOBILE);
			req.setAllowedOverRoaming(false);
			String mimeString = MimeTypeMap.getSingleton()
					.getMimeTypeFromExtension(
							MimeTypeMap.getFileExtensionFromUrl(url));
			req.setMimeType(mimeString);
			req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
			req.setVisibleInDownloadsUi(true);
			// The name is the current time in milliseconds followed by ".apk", so each request
			// gets a fresh name.
			String fileName = System.currentTimeMillis() + ".apk";
			File dir = new File(StoragePaths.appDir);
			// Every existing file in the folder is deleted before the new download starts.
			if (!dir.exists()) {
				dir.mkdirs();
			} else {
				for (File file : dir.listFiles()) {
					// 存在删除重新下载
					file.delete();
				}
			}
			// The request is only queued when external storage reports "mounted"; otherwise a
			// toast is shown and no id or name is stored.
			if ("mounted".equals(Environment.getExternalStorageState())) {
				// 下载文件的存放路径
				req.setDestinationInExternalPublicDir("/Velnetro/app/", fileName);
				req.setTitle(ColorfulApplication.getAppContext().getString(
						R.string.app_name));// 设置通知栏标题
				// 将下载请求加入下载队列
				long id = downloadManager.enqueue(req);
				// The id and name are stored before the receiver is registered, so a completion
				// event can always find them.
				CommonPrefs.putLong2("downmanager_id", id);
				CommonPrefs.putString2("downmanager_name", fileName);
				// 注册receiver
				ColorfulApplication.getAppContext().registerReceiver(downloadReceiver,
						new IntentFilter(
								DownloadManager.ACTION_DOWNLOAD_COMPLETE));
			} else {
				AppUtils.showToastSafe(ColorfulApplication.getAppContext(), "没有检测到SD卡");
			}
    	} catch (Exception e) {
    		// Any failure, such as a malformed URL, is only logged, and the steps after the
    		// failing one do not run.
    		LogUtil.log("mm", "message = " + e.getMessage());
    	}
    }
}
