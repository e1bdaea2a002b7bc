/*
 * Handles the photo upload result that comes before publishing. On a 200 or 206 reply, the JSON
 * body is parsed and the uploaded file URLs are joined with '#' and passed to submitEvent. Any
 * other outcome hides the progress indicator and shows a toast.
 */
package im.velnetro.colorful.activity;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import im.velnetro.colorful.db.bean.CloudFileInfo;
import im.velnetro.colorful.request.cloud.CloudUploadResponse;
import im.velnetro.colorful.util.AppUtils;

import java.util.List;

class PublishTogertherUploadCallback extends RequestCallBack<String> {

	final PublishTogertherActivity activity;

	final List photoList;

	PublishTogertherUploadCallback(PublishTogertherActivity activity,
			List photoList) {
		super();
		this.activity = activity;
		this.photoList = photoList;
	}

	@Override
	public void onFailure(HttpException paramHttpException, String paramString) {
		activity.dismissProgress();
		// The toast is skipped when the screen is already closing.
		if (!activity.isFinishing()) {
		AppUtils.showToastSafe(activity, "图片压缩失败");
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// Temp files are removed first on every success callback, whatever the status code.
		AppUtils.deleteTempFilesList(photoList);
		if (responseInfo.statusCode == 200
				|| responseInfo.statusCode == 206) {
			Gson gson = new Gson();
			CloudUploadResponse response = gson.fromJson(responseInfo.result,
					CloudUploadResponse.class);
			if (response.isRet() && response.getData() != null
					&& response.getData().size() > 0) {
				StringBuffer jsonBuffer = new StringBuffer();
				for (CloudFileInfo fileInfo : response.getData()) {
					// Each URL is followed by '#', so a and b give "a#b#"; the trailing '#' is
					// then trimmed to give "a#b".
					jsonBuffer.append(fileInfo.getFileUrl()).append("#");
				}
				if (jsonBuffer.length() > 0) {
					jsonBuffer.setLength(jsonBuffer.length() - 1);
				}
				activity.submitEvent(jsonBuffer.toString());
			} else {
				// A false ret flag, or a null or empty data list, counts as a failed upload.
				activity.dismissProgress();
				AppUtils.showToastSafe(activity, "图片上传失败");
			}
		} else {
			activity.dismissProgress();
			AppUtils.showToastSafe(activity, "图片上传失败");
		}
	}

}
