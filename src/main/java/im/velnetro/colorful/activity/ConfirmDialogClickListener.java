/*
 * Handles the confirm button of the add-contact dialog. It reaches the activity through the
 * AddContactClickListener's adapter and passes it the current role plus the contacts and position
 * that listener holds. It then closes the dialog.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ConfirmDialogClickListener implements View.OnClickListener {
    final AddContactClickListener holder;
    final TextButtonsDialog dialog;

    ConfirmDialogClickListener(AddContactClickListener listener, TextButtonsDialog dialog) {
        this.holder = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        holder.adapter.activity.onContactConfirmed(ColorfulApplication.getCurrentRole(), holder.contacts, holder.position);
        this.dialog.dismiss();
    }
}
