/*
 * Click handler that dismisses the dialog and then finishes the upload activity, so the user
 * leaves the screen from that dialog.
 */
package im.velnetro.colorful.av.hls;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class FinishClickListener implements View.OnClickListener {
    final HLSUploadActivity activity;
    final TextButtonsDialog dialog;

    FinishClickListener(HLSUploadActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
