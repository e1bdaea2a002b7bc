/*
 * Click handler for the all-uploaded dialog that dismisses it and then finishes the upload
 * activity reached through the owning task.
 */
package im.velnetro.colorful.av.hls;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class UploadCheckClickListener implements View.OnClickListener {
    final UploadCheckTask task;
    final TextButtonsDialog dialog;

    UploadCheckClickListener(UploadCheckTask task, TextButtonsDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        task.activity.finish();
    }
}
