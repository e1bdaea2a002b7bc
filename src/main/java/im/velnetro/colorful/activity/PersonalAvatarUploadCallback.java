/*
 * Receives the result of uploading a personal avatar. When the cloud store returns a file entry,
 * it forwards the first entry's URL and the local file path to
 * EditPersonalInfoActivity.sendRoleUpdate, leaving progress open for that request. A transport
 * failure, a status other than 200 or 206, a false ret flag or an empty data list dismisses
 * progress and shows an upload-failed toast.
 */
package im.velnetro.colorful.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import im.velnetro.colorful.db.bean.CloudFileInfo;
import im.velnetro.colorful.request.cloud.CloudUploadResponse;

//上传头像
class PersonalAvatarUploadCallback extends RequestCallBack<String> {
    final EditPersonalInfoActivity activity;
    final String localPath;

    PersonalAvatarUploadCallback(EditPersonalInfoActivity activity, String imagePath) {
        this.activity = activity;
        this.localPath = imagePath;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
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
                    // Null name and signature and sex 0 are the values PersonalInfoUpdateTask
                    // treats as unchanged, so only the avatar is updated.
                    activity.sendRoleUpdate(activity.roleId, activity.roleIds, imgPath, localPath, null, 0, null);
                    return;
                }
            }
        }
        activity.dismissProgress();
        Toast.makeText(activity, "头像上传失败", Toast.LENGTH_SHORT).show();
    }
}
