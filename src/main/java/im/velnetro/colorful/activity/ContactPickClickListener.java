/*
 * Confirm handler for the pick-a-group flow, in which GroupChatListActivity sends nothing itself.
 * After dismissing the dialog it returns the chosen conversation, as JSON under
 * "MessageConversation", together with the caller's "obj" extra in an OK result intent. It then
 * finishes the activity.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ContactPickClickListener implements View.OnClickListener {
    final GroupChatListActivity activity;
    final TextButtonsDialog dialog;
    final MessageConversation conversation;

    ContactPickClickListener(GroupChatListActivity activity, TextButtonsDialog dialog, MessageConversation conversation) {
        this.activity = activity;
        this.dialog = dialog;
        this.conversation = conversation;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // obj is read from the intent held in activity.intent and passed back unchanged.
        String text = activity.intent.getStringExtra("obj");
        Intent intent = new Intent();
        intent.putExtra("MessageConversation", JsonUtils.toJson(conversation));
        intent.putExtra("obj", text);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
