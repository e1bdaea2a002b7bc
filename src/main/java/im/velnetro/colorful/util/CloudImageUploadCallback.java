/*
 * Handles the upload of a video that FeedUploadTask found not yet uploaded. On a 200 or 206 reply
 * whose parsed body reports success with at least one item, it takes the first item's file URL as
 * the video URL and its image URL as the thumbnail, then posts the feed. Every other outcome calls
 * onSendFailure.
 */
package im.velnetro.colorful.util;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import im.velnetro.colorful.db.manager.DbServerUrlManager;
import im.velnetro.colorful.request.cloud.CloudUploadResponse;

class CloudImageUploadCallback extends RequestCallBack<String> {

    final FeedUploadTask task;

    CloudImageUploadCallback(FeedUploadTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        task.onSendFailure();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        boolean succeed = false;
        if (responseInfo.statusCode == 200
                || responseInfo.statusCode == 206) {// 成功上传
            CloudUploadResponse rs = JsonUtils.fromJson(responseInfo.result, CloudUploadResponse.class);
            if (rs.isRet() && rs.getData() != null && rs.getData().size() > 0) {
            	// Records the server file URL against the task's local sourceUrl before the
            	// request goes out.
            	DbServerUrlManager.setupServerUrlLocalPathRelationship2(rs.getData().get(0).getFileUrl(), task.sourceUrl);
            	task.request.setVideoImage(rs.getData().get(0).getImgUrl());
                task.request.setVideoUrl(rs.getData().get(0).getFileUrl());
                task.request.setDuration(task.duration);
                task.sendRequest(task.request);
                succeed = true;
            }
        }
        if (!succeed) {
            task.onSendFailure();
        }
    }
}
