/*
 * Confirm action of a list dialog: uploads the current URL, the thumbnail URL and the video view's
 * duration through the activity, then closes the dialog and hides the status and navigation bars
 * again.
 */
package im.velnetro.colorful.video;

import android.view.View;

import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

class ConfirmClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;
    final CommonListDialogBuilder dialog;

    ConfirmClickListener(VideoPlayerActivity activity, CommonListDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.uploadVideo(activity.url, activity.thumbUrl, activity.videoView.getDuration());
        dialog.dismiss();
        activity.hideStatusBarAndNavigationBar();
    }
}
