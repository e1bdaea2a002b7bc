/*
 * Builds an app-log request from the login token, log type and log value, then queues it on
 * RequestManager with the app-log response and error callbacks.
 */
package im.velnetro.colorful.util;

import android.content.Context;

import com.velnetro.api.request.AppLogRequest;
import com.velnetro.api.request.AppLogTask;

import im.velnetro.colorful.activity.BaseActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.net.RequestManager;

/**
 * App日志上传
 *
 */
public class AppLogUploader {

	/**
	 * 上传日志
	 * 
	 * @param context
	 *            上下文
	 * @param action
	 *            日志类型
	 * @param values
	 *            日志内容
	 */
	public static void uploadAppLog(Context context, String action, String values) {
		// Only a BaseActivity context uploads. Any other context, including the application
		// context, makes the call a silent no-op.
		if (context instanceof BaseActivity) {
			AppLogRequest request = new AppLogRequest(ColorfulApplication.getLoginToken());
			request.setLogTypes(action);
			request.setLogValues(values);
			RequestManager.addRequest(new AppLogTask(request, new AppLogCallback(context), new AppLogErrorCallback(context)));
		}
	}
}
