/*
 * Dialog button handler that stops recording through stopRecording(false) and only then dismisses
 * the dialog, leaving the activity open, unlike the handlers that finish it.
 */
package im.velnetro.colorful.av.hls;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class StopAndDismissListener implements View.OnClickListener {
    final HLSRecorderActivity activity;
    final TextButtonsDialog dialog;

    StopAndDismissListener(final HLSRecorderActivity activity, final TextButtonsDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        this.activity.stopRecording(false);
        this.dialog.dismiss();
    }
}
