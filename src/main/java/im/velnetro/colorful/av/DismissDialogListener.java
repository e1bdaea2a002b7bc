/*
 * Click handler that only dismisses the given dialog, leaving the video recorder activity open.
 */
package im.velnetro.colorful.av;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class DismissDialogListener implements View.OnClickListener {

    final VideoRecorderActivity activity;
    final TextButtonsDialog dialog;

    DismissDialogListener(VideoRecorderActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
