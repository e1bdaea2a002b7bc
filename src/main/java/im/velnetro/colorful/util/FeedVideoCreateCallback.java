/*
 * Handles the server's reply to the feed-create POST sent by FeedUploadTask.sendRequest. Only a
 * 200 or 206 status whose parsed body reports success counts as sent. In that case it calls
 * onSendSuccess with the new feed id, shows the success notification and asks the profile screen
 * to refresh through broadcastMeUpdate. HTTP failures, other statuses and unsuccessful bodies all
 * go to onSendFailure.
 */
package im.velnetro.colorful.util;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.velnetro.api.request.FeedVideoCreateRequest;
import com.velnetro.api.response.FeedVideoCreateResponse;

class FeedVideoCreateCallback extends RequestCallBack<String> {

    final FeedUploadTask task;
    final FeedVideoCreateRequest request;

    FeedVideoCreateCallback(FeedUploadTask task, FeedVideoCreateRequest request) {
        this.task = task;
        this.request = request;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        task.onSendFailure();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (responseInfo.statusCode == 200
                || responseInfo.statusCode == 206) {// 成功上传
            FeedVideoCreateResponse rs = JsonUtils.fromJson(responseInfo.result, FeedVideoCreateResponse.class);
            if (rs.isSuccess()) {
                task.onSendSuccess(rs.getFeedId(), request.getVideoImage());
                AppUtils.showSendResultNotification(true);
                BroadcastSender.broadcastMeUpdate();        //发送随手记成功更新个人信息
            } else {
                task.onSendFailure();
            }
        } else {
            task.onSendFailure();
        }
    }
}
