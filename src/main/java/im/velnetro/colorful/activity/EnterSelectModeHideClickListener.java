/*
 * Same select-mode entry as EnterSelectModeClickListener, except that the input bar is made
 * INVISIBLE rather than GONE.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.adapter.ChatListAdapter;
import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

//点击"选择"
class EnterSelectModeHideClickListener implements View.OnClickListener {

    final ChatActivity activity;
    final CommonListDialogBuilder dialog;
    final MessageObj message;

    EnterSelectModeHideClickListener(ChatActivity activity, CommonListDialogBuilder dialog, MessageObj message) {
        this.activity = activity;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Guarded by the static ChatListAdapter.selectMode flag, so the switch runs only while
        // that flag is false.
        if (!ChatListAdapter.selectMode) {
            ChatListAdapter.selectMode = true;
            activity.adapter.setCheckedExclusive(message);
            activity.adapter.notifyDataSetChanged();
            // INVISIBLE keeps the input bar's layout space, so the message list keeps its height
            // while the selection bar shows.
            activity.inputLayout.setVisibility(View.INVISIBLE);
            activity.selectLayout.setVisibility(View.VISIBLE);
            activity.setNavigationRightIconAction(2);
            activity.setNavigationRightTextVisible(false);
        }
    }
}
