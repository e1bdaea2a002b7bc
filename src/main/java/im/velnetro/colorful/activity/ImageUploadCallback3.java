/*
 * Handles the reply to a cloud image upload for an event post. On a successful call it deletes the
 * temporary files and parses the JSON body. It then joins the returned file URLs with '#' and
 * passes them to activity.submitEvent without hiding the progress indicator. Any other result
 * hides the progress indicator and shows a failure toast.
 */
package im.velnetro.colorful.activity;

import im.velnetro.colorful.db.bean.CloudFileInfo;
import im.velnetro.colorful.request.cloud.CloudUploadResponse;
import im.velnetro.colorful.util.AppUtils;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

class ImageUploadCallback3 extends RequestCallBack<String> {
    final PostEvenetsMoreActivity activity;
    final List files;

    ImageUploadCallback3(PostEvenetsMoreActivity activity, List files) {
        this.activity = activity;
        this.files = files;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.dismissProgress();
        if (!activity.isFinishing()) {
            AppUtils.showToastSafe(activity, "图片压缩失败");
        }

    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        // Temp files are deleted on every success callback before the status is checked, so they
        // are gone even when the upload is then reported as failed.
        AppUtils.deleteTempFilesList(files);
        if (response.statusCode == 200 || response.statusCode == 206) {
            Gson gson = new Gson();
            CloudUploadResponse uploadResponse = gson.fromJson(response.result,
                    CloudUploadResponse.class);
            if (uploadResponse.isRet() && uploadResponse.getData() != null
                    && uploadResponse.getData().size() > 0) {
                StringBuffer sb = new StringBuffer();
                for (CloudFileInfo info : uploadResponse.getData()) {
                    sb.append(info.getFileUrl()).append("#");
                }
                // This drops the trailing '#': for example, URLs a and b build "a#b#", which
                // becomes "a#b". The size check above ensures at least one entry.
                if (sb.length() > 0) {
                    sb.setLength(sb.length() - 1);
                }
                activity.submitEvent(sb.toString());
            } else {
                activity.dismissProgress();
                AppUtils.showToastSafe(activity, "图片上传失败");
            }
        } else {
            activity.dismissProgress();
            AppUtils.showToastSafe(activity, "图片上传失败");

        }
    }
}
