package im.velnetro.colorful.activity;

import java.io.File;
import java.net.HttpURLConnection;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import im.velnetro.colorful.db.manager.DbServerUrlManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

/**
 * Receives the downloaded voice file for a favourite and plays it. A successful download records
 * ownerId against the local path through DbServerUrlManager. It also replaces the collect's voice
 * URL with that path, so later plays use the file and not the network.
 */
class CollectVoiceDownloadCallback extends RequestCallBack<File> {

    private final CollectDetailActivity activity;
    private final String ownerId;

    CollectVoiceDownloadCallback(CollectDetailActivity activity, String ownerId) {
        this.activity = activity;
        this.ownerId = ownerId;
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        // Failures write the message to the log and show a "network error, please check your
        // network" toast; playback is not tried.
        LogUtil.log("mm", "msg = " + msg);
        AppUtils.showToastSafe(activity.getApplicationContext(), "网络异常，请检查网络");
    }

    @Override
    public void onSuccess(ResponseInfo<File> info) {
        // Both 200 and 206 count as success, so a resumed (partial) download still plays. Any
        // other status reaching onSuccess is silently ignored.
        if (info.statusCode == HttpURLConnection.HTTP_OK
                || info.statusCode == HttpURLConnection.HTTP_PARTIAL) {
            String filePath = info.result.getPath();
            DbServerUrlManager.setupServerUrlLocalPathRelationship2(ownerId, filePath);
            activity.collect.setVoiceUrl(filePath);
            activity.playVoice(filePath);
        }
    }

}
