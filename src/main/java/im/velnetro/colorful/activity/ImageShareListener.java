/*
 * Sends an image link to a chosen conversation as a type-2 chat message, then closes the activity
 * with RESULT_OK and a sent toast.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.view.View;

import im.velnetro.colorful.bean.MessageBody;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class ImageShareListener implements View.OnClickListener {

        final MyClubActivity activity;
        final TextButtonsDialog dialog;
        final MessageConversation messageConversation;

        ImageShareListener(MyClubActivity activity, TextButtonsDialog dialog, MessageConversation messageConversation) {
            this.activity = activity;
            this.dialog = dialog;
            this.messageConversation = messageConversation;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            MessageBody body = new MessageBody();
            // The URL is read from the activity's intent field at click time, under the key
            // "iamgeUrl" as spelled; a missing extra yields null.
            body.imageUrl = activity.intent.getStringExtra("iamgeUrl");
            body.type = 2;
            ChatActivity.sendMessage(body, messageConversation);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            AppUtils.showToastSafe(activity.getApplicationContext(), "已发送");
        }
    }
