/*
 * Puts the upload screen into its finished state on the UI thread. It removes all pending handler
 * messages, shows 100% and "Upload complete", hides the progress bar and opens the completion
 * dialog.
 */
package im.velnetro.colorful.av.hls;

import android.view.View;

class UploadCompleteRunnable implements Runnable {
    final HLSUploadActivity activity;

    UploadCompleteRunnable(HLSUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Pending messages are dropped first so none can overwrite the final text after it is set.
        activity.handler.removeCallbacksAndMessages(null);
        activity.progressText.setText("100%");
        activity.statusText.setText("上传已完成");
        activity.progressBar.setVisibility(View.GONE);
        activity.showCompleteDialog();
    }
}
