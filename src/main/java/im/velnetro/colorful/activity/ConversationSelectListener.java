/*
 * Returns a chosen conversation to the caller instead of sending anything. The click closes the
 * dialog and finishes the activity with RESULT_OK and an intent that carries the conversation as
 * JSON.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ConversationSelectListener implements View.OnClickListener {

        final MyClubActivity activity;
        final TextButtonsDialog dialog;
        final MessageConversation messageConversation;

        ConversationSelectListener(MyClubActivity activity, TextButtonsDialog dialog, MessageConversation messageConversation) {
            this.activity = activity;
            this.dialog = dialog;
            this.messageConversation = messageConversation;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            String object = activity.intent.getStringExtra("obj");
            Intent intent = new Intent();
            intent.putExtra("MessageConversation", JsonUtils.toJson(messageConversation));
            // The caller's "obj" extra is passed back unchanged, so the result holds both the
            // target conversation and the payload to deliver.
            intent.putExtra("obj", object);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
