/*
 * Receives the result of an xUtils HTTP upload started from the web screen and reports it back to
 * the page's JavaScript. Progress is forwarded to the activity only in mode 1. On a 200 or 206
 * reply it calls deleteTempFile with the stored url, parses the body into CloudUploadResponse,
 * links the returned file URL to the stored url, and answers uploadImageCallback with success and
 * picUrl. Any other status, a transport failure or empty data goes through sendUploadResult
 * instead.
 */
package im.velnetro.colorful.activity;

import im.velnetro.colorful.db.bean.CloudFileInfo;
import im.velnetro.colorful.request.cloud.CloudUploadResponse;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.db.manager.DbServerUrlManager;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class CloudUploadCallback extends RequestCallBack<String> {

	CloudUploadCallback(WebActivity host, String url, int mode) {
		super();
		activity=host;
		this.url=url;
		this.mode=mode;
	}

	@Override
	public void onLoading(long total, long current,
	        boolean isUploading) {
		super.onLoading(total,current,isUploading);
		// Only mode 1 shows progress; with any other mode the upload runs without it.
		if(mode==1) {
			activity.showDownloadProgress(total,current);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.sendUploadResult();
		LogUtil.log("mm",(new StringBuilder()).append("msg = ").append(msg).toString());
	}

	@Override
    public void onSuccess(ResponseInfo<String> response) {
        // Only 200 and 206 count as success; a 500, for example, goes straight to
        // sendUploadResult.
        if (response.statusCode != 200 && response.statusCode != 206) {
            activity.sendUploadResult();
            return;
        }
        // This runs before the body is checked, so the temp file is deleted even when the body
        // reports failure.
        AppUtils.deleteTempFile(url);
        CloudUploadResponse uploadResponse = JsonUtils.gson.fromJson(response.result, CloudUploadResponse.class);
        // Needs ret true and at least one entry; only the first entry's file URL is used.
        if (!uploadResponse.isRet() || uploadResponse.getData() == null || uploadResponse.getData().size() <= 0) {
            activity.sendUploadResult();
            return;
        }
        String fileUrl = ((CloudFileInfo)uploadResponse.getData().get(0)).getFileUrl();
        DbServerUrlManager.setupServerUrlLocalPathRelationship2(fileUrl, url);
        JSONObject json = new JSONObject();
        try {
            json.put("success", 1);
            json.put("picUrl", fileUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The page receives a string like {"success":1,"picUrl":"<server url>"}.
        activity.uploadImageCallback.respond(json.toString());
    }

	@Override
	public void onStart() {
		super.onStart();
	}

	final WebActivity activity;
	/**
	 * The url given by the caller; it is deleted as a temp file and linked to the server URL on
	 * success.
	 */
	final String url;
	/**
	 * Upload mode; the value 1 turns on progress display.
	 */
	final int mode;
}
