/*
 * Dismiss listener for ChooseLimitDialog that keeps a reference to the dialog and takes no action
 * when the dialog closes.
 */
package im.velnetro.colorful.widget.dialog;

import android.content.DialogInterface;

class GradePickerDismissListener implements DialogInterface.OnDismissListener {
    final ChooseLimitDialog dialog;

    GradePickerDismissListener(ChooseLimitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
