/*
 * Receives the dismissal of the long-press delete dialog and takes no action on it.
 */
package im.velnetro.colorful.activity;

import android.content.DialogInterface;

class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    final CollectLongClickListener listener;

    DialogDismissListener2(CollectLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
