package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

/**
 * Cancel button handler for the interest info screen's dialog; a click only dismisses the dialog
 * and leaves the activity as it is.
 */
class InterestCancelListener implements View.OnClickListener {
    final ScanInterestInfoActivity activity;
    final TextButtonsDialog dialog;

    InterestCancelListener(ScanInterestInfoActivity activity,TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
