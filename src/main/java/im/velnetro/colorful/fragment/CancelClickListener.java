/*
 * Dismisses the delete confirmation dialog built by DeleteClickListener2, so the comment stays in
 * place and no request is sent.
 */
package im.velnetro.colorful.fragment;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class CancelClickListener implements View.OnClickListener {
    final DeleteClickListener2 parent;
    final TextButtonsDialog dialog;

    CancelClickListener(DeleteClickListener2 parent, TextButtonsDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only the dialog is closed, so the comments list and adapter are unchanged.
        dialog.dismiss();
    }
}
