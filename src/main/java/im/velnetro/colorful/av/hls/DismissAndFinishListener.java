/*
 * Click handler for a dialog button that first dismisses the dialog and then finishes the
 * activity, so the dialog is closed before its host window goes away.
 */
package im.velnetro.colorful.av.hls;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class DismissAndFinishListener implements View.OnClickListener {
    final HLSRecorderActivity activity;
    final TextButtonsDialog dialog;

    DismissAndFinishListener(final HLSRecorderActivity activity, final TextButtonsDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
