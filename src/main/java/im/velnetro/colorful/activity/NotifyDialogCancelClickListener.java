/*
 * Cancel button of a notification-center dialog. It only closes the dialog and leaves both the
 * list and storage unchanged.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class NotifyDialogCancelClickListener implements View.OnClickListener {
    final FeedNotifyCenterActivity activity;
    final TextButtonsDialog dialog;
    
    NotifyDialogCancelClickListener(FeedNotifyCenterActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
