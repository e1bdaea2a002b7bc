package im.velnetro.colorful.activity;

import im.velnetro.colorful.db.bean.CloudFileInfo;
import im.velnetro.colorful.request.cloud.CloudUploadResponse;
import im.velnetro.colorful.util.AppUtils;

import com.google.gson.Gson;
import com.lidroid.xutils.b.b_2;
import com.lidroid.xutils.c.h;
import com.lidroid.xutils.c.a.d_2;

import java.util.List;

class ImageUploadCallback3 extends d_2<String> {
    final PostEvenetsMoreActivity activity;
    final List files;

    ImageUploadCallback3(PostEvenetsMoreActivity activity, List files) {
        this.activity = activity;
        this.files = files;
    }

    @Override
    public void a(b_2 error, String msg) {
        activity.dismissProgress();
        if (!activity.isFinishing()) {
            AppUtils.showToastSafe(activity, "图片压缩失败");
        }

    }

    @Override
    public void a(h<String> response) {
        AppUtils.deleteTempFilesList(files);
        if (response.d == 200 || response.d == 206) {
            Gson gson = new Gson();
            CloudUploadResponse uploadResponse = gson.fromJson(response.a,
                    CloudUploadResponse.class);
            if (uploadResponse.isRet() && uploadResponse.getData() != null
                    && uploadResponse.getData().size() > 0) {
                StringBuffer sb = new StringBuffer();
                for (CloudFileInfo info : uploadResponse.getData()) {
                    sb.append(info.getFileUrl()).append("#");
                }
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
