/*
 * Download callback for a message's video file. A failure logs the message and shows a network
 * error toast. Success with HTTP 200 or 206 starts VideoSaveTask to store the URL-to-path link
 * and, when position is 1, appends the message to the chat.
 */
package im.velnetro.colorful.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

import java.io.File;

class VideoDownloadCallback extends RequestCallBack<File> {

    final ChatActivity activity;
    final MessageObj message;
    final int position;

    VideoDownloadCallback(ChatActivity activity, MessageObj message, int position) {
        this.activity = activity;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LogUtil.debug("mm", "msg = " + msg);
        AppUtils.showToastSafe(activity.getApplicationContext(), "网络异常，请检查网络");
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        int statusCode = responseInfo.statusCode;
        // 206 Partial Content also counts as a completed file. Any other status is ignored without
        // a message.
        if (statusCode == 200 || statusCode == 206) {
            File file = responseInfo.result;
            //首次加载成功后将本地文件和url建立对应关系存储于数据库中。
            final String cacheFilePath = file.getPath();
            final VideoSaveTask task = new VideoSaveTask(this, cacheFilePath);
            AppUtils.executeAsyncTask(task);

            // position acts as a flag here: only the value 1 appends the message. The append does
            // not wait for the database save started above.
            if (position == 1) {
                activity.appendMessage(message);
            }
        }
    }
}
