/*
 * Click handler that closes the given dialog and then finishes the video recorder activity, so
 * confirming leaves the screen.
 */
package im.velnetro.colorful.av;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ConfirmDialogListener implements View.OnClickListener {

    final VideoRecorderActivity activity;
    final TextButtonsDialog dialog;

    ConfirmDialogListener(VideoRecorderActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
