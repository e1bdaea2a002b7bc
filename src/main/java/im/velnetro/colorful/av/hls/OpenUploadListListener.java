package im.velnetro.colorful.av.hls;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

/**
 * 打开直播上传列表并关闭录制页
 */
class OpenUploadListListener implements View.OnClickListener {
    final HLSRecorderActivity activity;
    final TextButtonsDialog dialog;

    OpenUploadListListener(HLSRecorderActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, HLSUploadActivity.class));
        activity.finish();
    }
}
