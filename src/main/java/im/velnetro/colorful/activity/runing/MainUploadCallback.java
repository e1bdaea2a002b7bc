/*
 * Handles the server reply to uploading the finished run record. Every path dismisses the progress
 * dialog and ends by opening the run map, so the user moves on whether or not the upload worked.
 */
package im.velnetro.colorful.activity.runing;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import im.velnetro.colorful.db.manager.CycRecordManager;
import im.velnetro.colorful.request.runing.UploadFileResponse;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.JsonUtils;

import java.net.HttpURLConnection;

class MainUploadCallback extends RequestCallBack<String> {

    @Override
    public void onFailure(HttpException e, String s) {
        activity.dismissProgress();
        AppUtils.showToastSafe(activity, "同步数据失败");
        activity.openRunMap();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.dismissProgress();
        if(responseInfo != null) {
            // Both 200 and 206 count as a delivered upload, but the parsed JSON body must still
            // report success.
            if(responseInfo.statusCode == HttpURLConnection.HTTP_OK
                    || responseInfo.statusCode == HttpURLConnection.HTTP_PARTIAL){ //文件上传成功
                UploadFileResponse res= (UploadFileResponse) JsonUtils.fromJson(responseInfo.result, UploadFileResponse.class);
                if(res != null && res.isSuccess()){
                    // The record is flagged as uploaded and written back to the database before
                    // the map opens.
                    activity.runRecord.setUpLoad(true);
                    CycRecordManager.getInstance().updateRecord(activity.runRecord);//更新记录
                    activity.openRunMap();
                    return;
                }
            }
        }
        // Reached for a null response, any other status code, a null parsed body or a body that
        // reports failure.
        AppUtils.showToastSafe(activity, "保存数据失败");
        activity.openRunMap();
    }

    MainUploadCallback(MainRunActivity activity) {
        super();
        this.activity = activity;
    }

    final MainRunActivity activity;

}
