/*
 * Confirm button of the friend-request delete dialog: it closes the dialog, deletes the request at
 * the long-pressed position through the manager, then drops it from the in-memory list and
 * refreshes the adapter.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.db.bean.ApplyFriend;
import im.velnetro.colorful.db.manager.ApplyFriendManager;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ConfirmDeleteApplyFriendClickListener implements View.OnClickListener {

    ConfirmDeleteApplyFriendClickListener(ApplyFriendLongClickListener listener, TextButtonsDialog deleteDialog,
                                          int position) {
        this.listener = listener;
        this.dialog = deleteDialog;
        this.position = position;
    }

    final ApplyFriendLongClickListener listener;
    final TextButtonsDialog dialog;
    final int position;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The entry is read by position before the list removal, because removing first would hand
        // the manager the following entry.
        ApplyFriendManager.getInstance().deleteFriend((ApplyFriend) listener.activity.applyFriends.get(position));
        listener.activity.applyFriends.remove(position);
        listener.activity.adapter.notifyDataSetChanged();
    }
}
