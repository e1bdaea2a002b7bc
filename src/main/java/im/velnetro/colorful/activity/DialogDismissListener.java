/*
 * Click listener that only dismisses the given dialog, for any dialog button that should close it
 * with no other effect.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class DialogDismissListener
        implements
        View.OnClickListener {
    private final TextButtonsDialog dialog;
    private final ChatActivity activity;

    DialogDismissListener(ChatActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
