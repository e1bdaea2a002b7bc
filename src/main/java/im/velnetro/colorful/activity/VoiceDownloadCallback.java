/*
 * Download callback for a voice message file. On HTTP 200 or 206 it records the URL-to-path link
 * through VoiceSaveTask, appends the message when position is 1, and plays the voice into the
 * given VoiceImageView. On failure it logs and shows a network error toast.
 */
package im.velnetro.colorful.activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.widget.VoiceImageView;

import java.io.File;

class VoiceDownloadCallback extends RequestCallBack<File> {

    final ChatActivity activity;
    final MessageObj message;
    final int position;
    final VoiceImageView voiceImageView;

    VoiceDownloadCallback(ChatActivity activity, MessageObj message, int position, VoiceImageView voiceImageView) {
        this.activity = activity;
        this.message = message;
        this.position = position;
        this.voiceImageView = voiceImageView;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LogUtil.debug("mm", "msg = " + msg);
        AppUtils.showToastSafe(activity.getApplicationContext(), "网络异常，请检查网络");
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        int statusCode = responseInfo.statusCode;
        if (statusCode == 200 || statusCode == 206) {
            File file = responseInfo.result;
            //首次加载成功后将本地文件和url建立对应关系存储于数据库中。
            final String cacheFilePath = file.getPath();
            final VoiceSaveTask task = new VoiceSaveTask(this, cacheFilePath);
            // The save runs in the background while playback starts right away, so playVoice
            // cannot count on the database entry already existing.
            AppUtils.executeAsyncTask(task);

            if (position == 1) {
                activity.appendMessage(message);
            }

            // Playback happens for every position value, unlike the append above; the
            // VoiceImageView comes from the constructor.
            activity.playVoice(message, voiceImageView);
        }
    }
}
