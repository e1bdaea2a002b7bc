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
class ClubAnnouncementUploadCallback extends RequestCallBack<String> {

    final WriteClubAnnouncementActivity activity;
    final String clubId;
    /**
     * Local image paths. The first is passed on as the local path, and all are deleted when the
     * upload reply is unusable.
     */
    final List images;

    ClubAnnouncementUploadCallback(WriteClubAnnouncementActivity activity, String clubId, List images) {
        this.activity = activity;
        this.clubId = clubId;
        this.images = images;
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        super.onLoading(total, current, isUploading);
        LogUtil.info("WriteClubAnnouncementActivity", "onLoading, totla " + total + "current " + current);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // On a transport failure, progress is dismissed and a toast is shown. No cleanup task runs
        // on this path.
        activity.dismissProgress();
        Toast.makeText(activity, "发布公告失败，请重新发布", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtil.debug("WriteClubAnnouncementActivity", responseInfo.result);
        // Only 200 and 206 count as success. Any other status is handled like a failed upload.
        if (responseInfo.statusCode == 200 || responseInfo.statusCode == 206) {
            CloudUploadResponse response = new Gson().fromJson(responseInfo.result, CloudUploadResponse.class);
            // A missing or empty file list counts as failure even when ret is true.
            if (response.isRet() && response.getData() != null && response.getData().size() > 0) {
                StringBuilder pictures = new StringBuilder();
                for (CloudFileInfo cloudFileInfo : response.getData()) {
                    // Every URL is followed by '#'. For example, two files give "a#b#", with a
                    // trailing separator.
                    pictures.append(cloudFileInfo.getFileUrl()).append("#");
                }
                // images.get(0) requires at least one queued local image.
                activity.sendClubAnnouncement(clubId, pictures.toString(), (String) images.get(0));
            } else {
                activity.dismissProgress();
                Toast.makeText(activity, "发布公告失败，请重新发布", Toast.LENGTH_SHORT).show();
                AppUtils.executeAsyncTask(new ClubAnnouncementRetryTask(this), new Object[0]);
            }
        } else {
            activity.dismissProgress();
            Toast.makeText(activity, "发布公告失败，请重新发布", Toast.LENGTH_SHORT).show();
            AppUtils.executeAsyncTask(new ClubAnnouncementRetryTask(this), new Object[0]);
        }
    }
}
