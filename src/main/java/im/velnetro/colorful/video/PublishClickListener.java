/*
 * Publish action of the list dialog: opens CirclePublishActivity with the video URL, the thumbnail
 * URL, the duration and the source tag "from_video_pager", then closes the dialog and hides the
 * system bars.
 */
package im.velnetro.colorful.video;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.activity.CirclePublishActivity;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

class PublishClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;
    final CommonListDialogBuilder dialog;

    PublishClickListener(VideoPlayerActivity activity, CommonListDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, CirclePublishActivity.class);
        intent.putExtra("url", activity.url);
        // The extra keys are exact strings, spelling included; the receiver only gets a value
        // under the key it asks for.
        intent.putExtra("iamgeUrl", activity.thumbUrl);
        intent.putExtra("时长", activity.videoView.getDuration());
        intent.putExtra("from", "from_video_pager");
        activity.startActivity(intent);
        dialog.dismiss();
        activity.hideStatusBarAndNavigationBar();
    }
}
