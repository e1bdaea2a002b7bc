package im.velnetro.colorful.fragment;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.velnetro.api.request.FeedImageCreateRequest;

import im.velnetro.colorful.db.bean.CloudFileInfo;
import im.velnetro.colorful.request.cloud.CloudUploadResponse;
import im.velnetro.colorful.util.AppUtils;

import org.json.JSONArray;

/**
 * 重发图片动态：图片上传到云存储后，用返回的地址发送动态
 */
class CloudUploadCallback extends RequestCallBack<String> {

    final InterestingCirclesFragment owner;

    final FeedImageCreateRequest request;

    final long localFeedId;

    final String[] localImages;

    CloudUploadCallback(InterestingCirclesFragment owner, FeedImageCreateRequest request, long localFeedId, String[] localImages) {
        this.owner = owner;
        this.request = request;
        this.localFeedId = localFeedId;
        this.localImages = localImages;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        onUploadFailure();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (responseInfo.statusCode == 200 || responseInfo.statusCode == 206) {
            CloudUploadResponse response = new Gson().fromJson(responseInfo.result, CloudUploadResponse.class);
            if (response != null && response.isRet() && response.getData() != null && response.getData().size() > 0) {
                JSONArray array = new JSONArray();
                for (CloudFileInfo info : response.getData()) {
                    array.put(info.getFileUrl());
                }
                request.setImages(array.toString());
                owner.sendImageFeed(request, localFeedId);
                return;
            }
        }
        onUploadFailure();
    }

    private void onUploadFailure() {
        owner.isSending = false;
        AppUtils.showToastSafe(owner.host, "发送失败，请重新发送!");
    }
}
