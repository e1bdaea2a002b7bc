/*
 * Video download callback that matches VideoDownloadCallback on success. It saves the URL-to-path
 * link through VideoCacheSaveTask and appends the message when position is 1, but shows nothing on
 * start or progress.
 */
package im.velnetro.colorful.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.util.AppUtils;

import java.io.File;

class VideoDownloadProgressCallback extends RequestCallBack<File> {

    final ChatActivity activity;
    final MessageObj message;
    final int position;

    VideoDownloadProgressCallback(ChatActivity activity, MessageObj message, int position) {
        this.activity = activity;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        //这里可以显示导入的进度条
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        int statusCode = responseInfo.statusCode;
        // Only 200 and 206 are treated as a finished file; other codes leave both the database and
        // the list untouched.
        if (statusCode == 200 || statusCode == 206) {
            File file = responseInfo.result;
            //首次加载成功后将本地文件和url建立对应关系存储于数据库中。
            final String cacheFilePath = file.getPath();
            final VideoCacheSaveTask task = new VideoCacheSaveTask(this, cacheFilePath);
            // The database write runs in AsyncTask's background thread, so the append below
            // happens without waiting for it.
            AppUtils.executeAsyncTask(task);

            if (position == 1) {
                activity.appendMessage(message);
            }
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {}

    @Override
    public void onStart() {

    }
}
