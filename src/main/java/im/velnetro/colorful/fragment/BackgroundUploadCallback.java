/*
 * Handles the result of uploading a background image file to cloud storage. A reply with HTTP 200
 * or 206 is parsed as JSON; if it reports success and lists at least one file, the first file's
 * URL and the local path are passed on to sendRoleMessage. Every other outcome dismisses the
 * progress dialog and shows an upload-failed toast.
 */
package im.velnetro.colorful.fragment;

import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import im.velnetro.colorful.db.bean.CloudFileInfo;
import im.velnetro.colorful.request.cloud.CloudUploadResponse;

/**
 * The callback for uploading the background image.
 * 
 */
class BackgroundUploadCallback extends RequestCallBack<String>
{
	final ProfileFragment fragment;
	final String localPath;

	BackgroundUploadCallback(final ProfileFragment fragment, final String localPath)
	{
		this.fragment = fragment;
		this.localPath = localPath;
	}

	@Override
	public void onFailure(HttpException e, String s)
	{
		Toast.makeText(fragment.host, "背景图片上传失败", Toast.LENGTH_SHORT).show();
		fragment.host.dismissProgress();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo)
	{
		// 206 counts as success as well as 200, so a partial-content reply is still parsed.
		if (responseInfo.statusCode == 200 || responseInfo.statusCode == 206)
		{
			final Gson gson = new Gson();
			final CloudUploadResponse response = gson.fromJson(responseInfo.result, CloudUploadResponse.class);
			// The list is checked for null and for being empty before element 0 is read; a reply
			// with ret false or no files falls through to the failure path.
			if (response.isRet() && response.getData() != null && response.getData().size() > 0)
			{
				final String cloudPath = ((CloudFileInfo) response.getData().get(0)).getFileUrl();
				fragment.sendRoleMessage(localPath, cloudPath);
				// The progress dialog stays open on this path, so later steps must dismiss it.
				return;
			}
		}
		fragment.host.dismissProgress();
		Toast.makeText(fragment.host, "背景图片上传失败", Toast.LENGTH_SHORT).show();
	}
}
