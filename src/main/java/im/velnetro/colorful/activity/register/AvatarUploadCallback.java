/*
 * Handles the result of an avatar upload sent with the xUtils HTTP client and always continues
 * role creation on CreateRoleActivity by calling createRole once. A successful upload passes the
 * first returned file URL, also stored in activity.avatarPath; a failed request, another status
 * code, or an unsuccessful or empty response body falls back to activity.defaultUserHeadPath.
 */
package im.velnetro.colorful.activity.register;

import im.velnetro.colorful.db.bean.CloudFileInfo;
import im.velnetro.colorful.request.cloud.CloudUploadResponse;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class AvatarUploadCallback extends RequestCallBack<String> {

    final CreateRoleActivity activity;
    final String filePath;
    final int type;

    AvatarUploadCallback(CreateRoleActivity activity, String filePath, int type) {
        this.activity = activity;
        this.filePath = filePath;
        this.type = type;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        activity.createRole(filePath, type, activity.defaultUserHeadPath);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // Status 206 (partial content) is accepted the same as 200; any other code takes the
        // default-avatar path.
        if (responseInfo.statusCode == 200 || responseInfo.statusCode == 206) {
            CloudUploadResponse response = new Gson().fromJson(responseInfo.result, CloudUploadResponse.class);
            if (response.isRet() && response.getData() != null && response.getData().size() > 0) {
                // Only the first file of the returned data list is used, and it is stored on the
                // activity before createRole receives it.
                activity.avatarPath = ((CloudFileInfo) response.getData().get(0)).getFileUrl();
                activity.createRole(filePath, type, activity.avatarPath);
            } else {
                activity.createRole(filePath, type, activity.defaultUserHeadPath);
            }
        } else {
            activity.createRole(filePath, type, activity.defaultUserHeadPath);
        }
    }
}
