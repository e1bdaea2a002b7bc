/*
 * Confirms abandoning the recording. It stops capture if running, releases resources, cancels the
 * upload and closes the activity.
 */
package im.velnetro.colorful.av;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class StopConfirmClickListener implements View.OnClickListener {

    final TextButtonsDialog dialog;
    final VideoRecorderActivity activity;

    StopConfirmClickListener(VideoRecorderActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Set before stopping so FrameEncodingThread returns at its next check without
        // concatenating or saving.
        activity.stopRequested = true;
        if (activity.isCapturing) {
            activity.stopRecording(true);
        }
        activity.releaseResources();
        activity.videoUploader.cancel();
        activity.finish();
    }
}
