/*
 * Completes a voice download for a collect and starts playback. A 200 or 206 status records the
 * mapping from the server URL to the downloaded file, switches the bean to the local path and
 * plays it; any other status does nothing.
 */
package im.velnetro.colorful.activity;

import im.velnetro.colorful.bean.CollectBean;
import im.velnetro.colorful.db.manager.DbServerUrlManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class VoiceDownloadCallback2 extends RequestCallBack<File> {

    final CollectActivity activity;
    final CollectBean bean;

    VoiceDownloadCallback2(CollectActivity activity, CollectBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LogUtil.log("mm",
                "msg = " + msg);
        // Any failure shows the same network-error toast, whatever the message.
        AppUtils.showToastSafe(activity.getApplicationContext(), "网络异常，请检查网络");
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        if (responseInfo.statusCode == 200 || responseInfo.statusCode == 206) {
            String localPath = responseInfo.result.getPath();
            // The mapping must be saved before setVoiceUrl overwrites the server URL it is keyed
            // on.
            DbServerUrlManager.setupServerUrlLocalPathRelationship2(bean.getVoiceUrl(), localPath);
            bean.setVoiceUrl(localPath);
            activity.playVoice(bean);
        }
    }
}
