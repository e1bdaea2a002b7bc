package im.velnetro.colorful.activity;

import android.os.AsyncTask;

import im.velnetro.colorful.util.AppUtils;

/**
 * 清理临时图片文件
 */
class ClubAnnouncementRetryTask extends AsyncTask<Object, Object, Object> {

    final ClubAnnouncementUploadCallback callback;

    ClubAnnouncementRetryTask(ClubAnnouncementUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Runs off the main thread. It deletes the callback's temporary image files after an
        // unusable upload reply.
        AppUtils.deleteTempFilesList(callback.images);
        return null;
    }
}
