/*
 * Click listener whose only action is to dismiss the TextButtonsDialog passed to its constructor;
 * nothing else on the screen changes.
 */
package im.velnetro.colorful.fragment;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class DismissDialogClick implements View.OnClickListener {

    final SlidingMenuLeftFragment fragment;
    final TextButtonsDialog dialog;

    DismissDialogClick(SlidingMenuLeftFragment fragment, TextButtonsDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
