package im.velnetro.colorful.activity;

import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import im.velnetro.colorful.db.bean.CloudFileInfo;
import im.velnetro.colorful.request.cloud.CloudUploadResponse;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

import java.util.List;

/**
 * 上传图像回调
 */
class WriteInfoUploadCallback extends RequestCallBack<String> {

    final WriteInfoActivity activity;
    final String title;
    final String content;

    /**
     * Temporary local image files. They are deleted in the background when the upload reply is
     * unusable.
     */
    final List imagePaths;

    WriteInfoUploadCallback(WriteInfoActivity activity, String title, String content, List imagePaths) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.imagePaths = imagePaths;
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        super.onLoading(total, current, isUploading);
        LogUtil.info("WriteInfoActivity", "onLoading, totla " + total + "current " + current);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // On a transport failure, progress is dismissed and a toast is shown. The temporary files
        // are kept on this path.
        activity.dismissProgress();
        Toast.makeText(activity, "发布资讯失败，请重新发布", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtil.debug("WriteInfoActivity", responseInfo.result);
        // Only 200 and 206 count as success. Any other status is handled like a failed upload.
        if (responseInfo.statusCode == 200 || responseInfo.statusCode == 206) {
            CloudUploadResponse response = new Gson().fromJson(responseInfo.result, CloudUploadResponse.class);
            // A missing or empty file list counts as failure even when ret is true.
            if (response.isRet() && response.getData() != null && response.getData().size() > 0) {
                StringBuilder images = new StringBuilder();
                for (CloudFileInfo cloudFileInfo : response.getData()) {
                    // Every URL is followed by '#'. For example, two files give "a#b#", with a
                    // trailing separator.
                    images.append(cloudFileInfo.getFileUrl()).append("#");
                }
                // Progress stays shown here. Publishing continues with the joined URL string.
                activity.sendInfo(title, content, images.toString());
            } else {
                activity.dismissProgress();
                Toast.makeText(activity, "发布资讯失败，请重新发布", Toast.LENGTH_SHORT).show();
                AppUtils.executeAsyncTask(new WriteInfoRetryTask(this), new Object[0]);
            }
        } else {
            activity.dismissProgress();
            Toast.makeText(activity, "发布资讯失败，请重新发布", Toast.LENGTH_SHORT).show();
            AppUtils.executeAsyncTask(new WriteInfoRetryTask(this), new Object[0]);
        }
    }
}
