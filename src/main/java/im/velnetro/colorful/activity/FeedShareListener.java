/*
 * Sends a stored feed to a chosen conversation. The click closes the dialog, parses the feed JSON
 * straight into the message body as type 7 and sends it. It then finishes the activity with
 * RESULT_OK and a sent toast.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.view.View;

import com.velnetro.api.domain.Feed;

import im.velnetro.colorful.bean.MessageBody;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class FeedShareListener implements View.OnClickListener {

        final MyClubActivity activity;
        final TextButtonsDialog dialog;
        final String feedJson;
        final MessageConversation messageConversation;

        FeedShareListener(MyClubActivity activity, TextButtonsDialog dialog, String feedJson, MessageConversation messageConversation) {
            this.activity = activity;
            this.dialog = dialog;
            this.feedJson = feedJson;
            this.messageConversation = messageConversation;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            MessageBody body = new MessageBody();
            // The Feed is parsed only on click, so a malformed feedJson fails here, after the
            // dialog has already been dismissed.
            body.feedString = JsonUtils.gson.fromJson(feedJson, Feed.class);
            body.type = 7;
            ChatActivity.sendMessage(body, messageConversation);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            AppUtils.showToastSafe(activity.getApplicationContext(), "已发送");
        }
    }
