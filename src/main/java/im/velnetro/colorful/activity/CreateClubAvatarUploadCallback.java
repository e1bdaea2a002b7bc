/*
 * Receives the result of uploading an avatar for a new club. When the cloud store returns a file
 * entry, it calls CreateClubActivity.createClub with the first entry's URL and leaves the progress
 * display open for that step. A transport failure, a status other than 200 or 206, a false ret
 * flag or an empty data list instead dismisses progress and shows an upload-failed toast.
 */
package im.velnetro.colorful.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import im.velnetro.colorful.db.bean.CloudFileInfo;
import im.velnetro.colorful.request.cloud.CloudUploadResponse;
import im.velnetro.colorful.util.LogUtil;

//上传俱乐部头像
class CreateClubAvatarUploadCallback extends RequestCallBack<String> {
    final CreateClubActivity activity;

    CreateClubAvatarUploadCallback(CreateClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        LogUtil.log("CreateClubActivity", "e = " + error.getMessage() + "s = " + msg);
        Toast.makeText(activity, "头像上传失败", Toast.LENGTH_SHORT).show();
        activity.dismissProgress();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        if (responseInfo.statusCode == 200 || responseInfo.statusCode == 206) {
            Gson gson = new Gson();
            CloudUploadResponse responsePost = gson.fromJson(responseInfo.result, CloudUploadResponse.class);
            if (responsePost.isRet()) {
                if (responsePost.getData() != null && responsePost.getData().size() > 0) {
                    String imgPath = ((CloudFileInfo) responsePost.getData().get(0)).getFileUrl();
                    LogUtil.log("CreateClubActivity", "imgPath = " + imgPath);
                    // The URL is passed on without any emptiness check.
                    activity.createClub(imgPath);
                    return;
                }
            }
        }
        activity.dismissProgress();
        Toast.makeText(activity, "头像上传失败", Toast.LENGTH_SHORT).show();
    }
}
