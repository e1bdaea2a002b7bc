/*
 * Confirms sending a card into a chosen conversation. The click closes the dialog, parses the
 * stored JSON into a CommonCard and sends it as a type-12 chat message. It then ends the activity
 * with RESULT_OK and a sent toast.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.view.View;

import im.velnetro.colorful.bean.CommonCard;
import im.velnetro.colorful.bean.MessageBody;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class CardShareListener implements View.OnClickListener {

        final MyClubActivity activity;
        final TextButtonsDialog dialog;
        final String cardJson;
        final MessageConversation messageConversation;

        CardShareListener(MyClubActivity activity, TextButtonsDialog dialog, String cardJson, MessageConversation messageConversation) {
            this.activity = activity;
            this.dialog = dialog;
            this.cardJson = cardJson;
            this.messageConversation = messageConversation;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            MessageBody body = new MessageBody();
            // Unlike the article listener, this attaches the parsed object as it is, with no field
            // copying.
            CommonCard commonCard = JsonUtils.gson.fromJson(cardJson, CommonCard.class);
            body.cardString = commonCard;
            body.type = 12;
            ChatActivity.sendMessage(body, messageConversation);
            // Finishing right after sending closes the picker, so the caller receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            AppUtils.showToastSafe(activity.getApplicationContext(), "已发送");
        }
    }
