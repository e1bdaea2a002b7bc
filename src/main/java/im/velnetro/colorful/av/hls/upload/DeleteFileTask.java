/*
 * Deletes one uploaded file off the main thread. UploadCallback starts it after a successful
 * upload for any file other than the shared cover image.
 */
package im.velnetro.colorful.av.hls.upload;

import android.os.AsyncTask;

import java.io.File;

class DeleteFileTask extends AsyncTask<Object, Object, Object> {

    final UploadCallback uploadCallback;
    final String filePath;

    DeleteFileTask(UploadCallback uploadCallback, String filePath) {
        this.uploadCallback = uploadCallback;
        this.filePath = filePath;
    }

    @Override
    protected Object doInBackground(Object... params) {
        File file = new File(filePath);
        // The existence check turns a missing file into a no-op; the result of delete is ignored.
        if (file.exists()) {
            file.delete();
        }
        return null;
    }
}
