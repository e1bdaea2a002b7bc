/*
 * Dialog button handler that dismisses the dialog and then finishes CirclePublishActivity, closing
 * the publish screen.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class DiscardDialogListener implements View.OnClickListener {

    final CirclePublishActivity activity;

    final TextButtonsDialog dialog;

    DiscardDialogListener(CirclePublishActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before finish so it is not left attached to a finishing
        // activity.
        dialog.dismiss();
        activity.finish();
    }
}
