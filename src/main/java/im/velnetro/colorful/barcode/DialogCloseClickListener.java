/*
 * Click handler for the camera-error dialog. It dismisses the dialog and then finishes the scanner
 * activity.
 */
package im.velnetro.colorful.barcode;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class DialogCloseClickListener implements View.OnClickListener {

    final BarcodeCaptureActivity activity;
    final TextButtonsDialog dialog;
    DialogCloseClickListener(BarcodeCaptureActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before finish, so its window is not left attached to a finishing
        // activity.
        dialog.dismiss();
        activity.finish();
    }
}
