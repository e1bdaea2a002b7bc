/*
 * Dismiss listener for CardShareDialog that keeps a reference to the dialog and takes no action
 * when the dialog closes.
 */
package im.velnetro.colorful.widget.dialog;

import android.content.DialogInterface;

class CardShareDismissListener implements DialogInterface.OnDismissListener {
    final CardShareDialog dialog;

    CardShareDismissListener(CardShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
