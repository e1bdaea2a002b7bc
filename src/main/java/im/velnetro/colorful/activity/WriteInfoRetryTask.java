package im.velnetro.colorful.activity;

import android.os.AsyncTask;

import im.velnetro.colorful.util.AppUtils;

/**
 * 清理临时图片文件
 */
class WriteInfoRetryTask extends AsyncTask<Object, Object, Object> {

    final WriteInfoUploadCallback callback;

    WriteInfoRetryTask(WriteInfoUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // Runs in the background and deletes the callback's temporary image files. Nothing is sent
        // again.
        AppUtils.deleteTempFilesList(callback.imagePaths);
        return null;
    }
}
