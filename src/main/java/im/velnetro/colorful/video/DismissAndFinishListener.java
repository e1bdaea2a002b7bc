/*
 * Dialog button handler that dismisses the text-button dialog before it finishes the activity
 * reached through its owner.
 */
package im.velnetro.colorful.video;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class DismissAndFinishListener implements View.OnClickListener {
    final DestroyRunnable owner;
    final TextButtonsDialog dialog;

    DismissAndFinishListener(DestroyRunnable owner, TextButtonsDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        owner.activity.finish();
    }
}
