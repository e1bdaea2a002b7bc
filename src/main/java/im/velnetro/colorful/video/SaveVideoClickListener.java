/*
 * Save action of the list dialog. It shows progress, names the file after the current time and
 * starts SaveVideoTask through AppUtils.executeAsyncTask. It then closes the dialog at once, while
 * the copy may still be running.
 */
package im.velnetro.colorful.video;

import android.view.View;

import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

import java.text.SimpleDateFormat;

class SaveVideoClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;
    final CommonListDialogBuilder dialog;

    SaveVideoClickListener(VideoPlayerActivity activity, CommonListDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.showProgress();
        // Example: 3 July at 09:05:07 formats as "73-90507", so the file is "73-90507.mp4" in the
        // save directory.
        String timeStamp = new SimpleDateFormat("Md-Hmmss").format(System.currentTimeMillis());
        String saveImage = timeStamp + ".mp4";
        String savePath = StoragePaths.saveVideoDir + saveImage;
        SaveVideoTask saveTask = new SaveVideoTask(this, savePath);
        AppUtils.executeAsyncTask(saveTask);
        dialog.dismiss();
        activity.hideStatusBarAndNavigationBar();
    }
}
