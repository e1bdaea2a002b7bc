/*
 * Confirm button of the delete dialog: closes the dialog, then asks the fragment to delete the
 * comment. Both are reached through DeleteClickListener2 and its long-click parent.
 */
package im.velnetro.colorful.fragment;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ConfirmDeleteClickListener2 implements View.OnClickListener {
    final DeleteClickListener2 parent;
    final TextButtonsDialog dialog;


    ConfirmDeleteClickListener2(DeleteClickListener2 parent, TextButtonsDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        parent.parent.fragment.deleteComment(parent.comment);
    }
}
