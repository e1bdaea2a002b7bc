/*
 * Copies a local image file into the save folder off the UI thread, then reports the outcome and
 * closes the owner's menu dialog.
 */
package im.velnetro.colorful.widget.imagepicker;

import android.os.AsyncTask;
import android.widget.Toast;

import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.FileUtils;

class SaveImageTask extends AsyncTask {
    final SaveImageClickListener owner;
    final String path;
    final String fileName;

    SaveImageTask(SaveImageClickListener owner, String path, String fileName) {
        this.owner = owner;
        this.path = path;
        this.fileName = fileName;
    }

    protected Boolean saveToFile(Object... params) {
        // The destination is the save folder plus the name the click listener chose; the copy's
        // boolean result decides which message is shown.
        return FileUtils.copyFile(path, StoragePaths.saveImageDir + fileName);
    }

    protected void onSaveResult(Boolean result) {
        if (result) {
            // On success the file is scanned so the media store lists it before the path is shown
            // to the user.
            AppUtils.scanMediaFile(owner.fragment.getActivity(), StoragePaths.saveImageDir + fileName);
            Toast.makeText(owner.fragment.getActivity(), "图片已保存到" + StoragePaths.saveImageDir,
                    Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(owner.fragment.getActivity(), "保存图片失败", Toast.LENGTH_SHORT).show();
        }
        // Dialog and bar handling run whether or not the copy succeeded.
        owner.dialog.dismiss();
        owner.fragment.host.hideStatusBarAndNavigationBar();
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return saveToFile(objects);
    }

    @Override
    protected void onPostExecute(Object object) {
        onSaveResult((Boolean) object);
    }
}
