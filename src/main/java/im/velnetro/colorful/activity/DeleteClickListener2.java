/*
 * Closes the long-press dialog and asks the activity to cancel a collect. The position is captured
 * when the dialog opens, but the list is read only when the option is clicked.
 */
package im.velnetro.colorful.activity;

import android.app.Dialog;
import android.view.View;

class DeleteClickListener2 implements View.OnClickListener {
    final CollectLongClickListener listener;
    final Dialog dialog;
    final int position;

    DeleteClickListener2(CollectLongClickListener listener, Dialog dialog, int position) {
        this.listener = listener;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        listener.activity.cancelCollect(listener.activity.collects.get(position));
    }
}
