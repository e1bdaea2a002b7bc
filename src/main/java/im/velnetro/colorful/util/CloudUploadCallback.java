/*
 * Handles the thumbnail upload that FeedUploadTask starts when the video is already online but its
 * thumbnail is still local. A 200 or 206 reply whose body reports success with at least one item
 * sets that item's file URL as the video image, keeps sourceUrl as the video URL and posts the
 * feed. Anything else calls onSendFailure.
 */
package im.velnetro.colorful.util;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import im.velnetro.colorful.request.cloud.CloudUploadResponse;

class CloudUploadCallback extends RequestCallBack<String> {

    final FeedUploadTask task;

    CloudUploadCallback(FeedUploadTask task) {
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
            // Parsed with a fresh Gson rather than with JsonUtils as the sibling callback does.
            CloudUploadResponse rs = new Gson().fromJson(
                    responseInfo.result, CloudUploadResponse.class);
            if (rs.isRet() && rs.getData() != null && rs.getData().size() > 0) {
                String url = rs.getData().get(0).getFileUrl();// 缩略图地址
                task.request.setVideoImage(url);
                task.request.setVideoUrl(task.sourceUrl);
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
