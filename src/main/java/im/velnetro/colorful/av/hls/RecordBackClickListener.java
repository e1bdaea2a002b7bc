/*
 * Click handler for a recorder dialog button. It dismisses the dialog first and then finishes the
 * recorder activity, leaving the recording screen.
 */
package im.velnetro.colorful.av.hls;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class RecordBackClickListener implements View.OnClickListener {
    final HLSRecorderActivity activity;
    final TextButtonsDialog dialog;

    RecordBackClickListener(HLSRecorderActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
