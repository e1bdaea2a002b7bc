/*
 * Handles the server reply to uploading one record from the record list. On a confirmed upload it
 * flags the bean and marks the stored record uploaded by its begin time. Every path dismisses the
 * progress dialog and notifies the adapter so the row redraws.
 */
package im.velnetro.colorful.activity.runing;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import im.velnetro.colorful.bean.RecordBean;
import im.velnetro.colorful.db.manager.CycRecordManager;
import im.velnetro.colorful.request.runing.UploadFileResponse;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.JsonUtils;

import java.net.HttpURLConnection;

class RecordUploadCallback extends RequestCallBack<String> {

    @Override
    public void onFailure(HttpException e, String s) {
        activity.dismissProgress();
        AppUtils.showToastSafe(activity, "同步数据失败");
        activity.recordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        activity.dismissProgress();
        if(responseInfo != null) {
            // HTTP 200 and 206 both count as delivered, but the parsed body must also report
            // success.
            if(responseInfo.statusCode == HttpURLConnection.HTTP_OK
                    || responseInfo.statusCode == HttpURLConnection.HTTP_PARTIAL){ //文件上传成功
                UploadFileResponse res= (UploadFileResponse) JsonUtils.fromJson(responseInfo.result, UploadFileResponse.class);
                if(res != null && res.isSuccess()){
                    bean.setIsLoad(true);
                    // The database is matched by begin time, the same value RunMapActivity uses as
                    // a record id.
                    CycRecordManager.getInstance().markUploaded(bean.getBegTime());
                    activity.recordAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
        // Reached for a null response, any other status code, a null parsed body or a body that
        // reports failure, and the bean stays unflagged.
        AppUtils.showToastSafe(activity, "保存数据失败");
        activity.recordAdapter.notifyDataSetChanged();
    }

    RecordUploadCallback(AllCyclingRecordActivity activity, RecordBean bean) {
        super();
        this.activity = activity;
        this.bean = bean;
    }

    final AllCyclingRecordActivity activity;
    final RecordBean bean;
}
