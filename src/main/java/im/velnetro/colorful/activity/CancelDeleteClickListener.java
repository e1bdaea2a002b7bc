/*
 * Cancel button handler for the delete-confirmation dialog built by DeleteClickListener: a click
 * only dismisses that dialog, so the comment stays in place and no request is sent.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class CancelDeleteClickListener implements android.view.View.OnClickListener {

    final DeleteClickListener outer;
    final TextButtonsDialog dialog;

    CancelDeleteClickListener(DeleteClickListener deleteClickListener, TextButtonsDialog textButtonsDialog) {
        this.outer = deleteClickListener;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
