/*
 * Receives the result of one theme zip download in the chain built by ThemeManager. On status 200
 * or 206 it renames the temp file to the zip path and unzips it into the theme directory. Whether
 * the download succeeded or failed, the chain resumes at the next role 5 seconds later.
 */
package im.velnetro.colorful.theme;

import android.os.Handler;

import com.lidroid.xutils.http.ResponseInfo;

import im.velnetro.colorful.activity.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

final class ThemeDownloadCallback extends com.lidroid.xutils.http.callback.RequestCallBack<File> {
	final String tempPath;
	final String zipPath;
	final String zipFile;
	final String themeDir;
	final int index;
	final Handler handler;
	final BaseActivity activity;
	final List roles;

	ThemeDownloadCallback(String tempPath2, String zipPath2, String zipFile2, String themeDir2,
			int index2, Handler handler2, BaseActivity activity2, List roles2) {
		super();
		tempPath = tempPath2;
		zipPath = zipPath2;
		zipFile = zipFile2;
		themeDir = themeDir2;
		index = index2;
		handler = handler2;
		activity = activity2;
		roles = roles2;
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
	}

	@Override
	public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
		// 下载失败，5秒后继续下一个角色的主题
		handler.postDelayed(new ThemeFailureRetryRunnable(this, this.index + 1), 5000L);
		
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		if ((responseInfo.statusCode == 200)
				|| (responseInfo.statusCode == 206)) {
			// The boolean from renameTo is not checked. Unzip reads zipFile, which ThemeManager
			// passes as the same path as zipPath.
			new File(tempPath).renameTo(new File(zipPath));

			try {
				ZipUtil.unzip(new File(zipFile), themeDir);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// 5秒后继续下一个角色的主题
		handler.postDelayed(new ThemeSuccessRetryRunnable(this, this.index + 1), 5000L);
	}
}
