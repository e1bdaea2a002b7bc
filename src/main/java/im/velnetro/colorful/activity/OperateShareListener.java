/*
 * Sends an operation card to a chosen conversation. The click closes the dialog, parses the
 * activity's "obj" extra as an OperateShareMsg, copies it into an OperateCard and sends that as a
 * type-11 chat message. It then finishes with RESULT_OK and a sent toast.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.view.View;

import im.velnetro.colorful.bean.MessageBody;
import im.velnetro.colorful.bean.OperateCard;
import im.velnetro.colorful.bean.OperateShareMsg;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class OperateShareListener implements View.OnClickListener {

        final MyClubActivity activity;
        final TextButtonsDialog dialog;
        final MessageConversation messageConversation;

        OperateShareListener(MyClubActivity activity, TextButtonsDialog dialog, MessageConversation messageConversation) {
            this.activity = activity;
            this.dialog = dialog;
            this.messageConversation = messageConversation;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            // The JSON comes from the activity's intent at click time, not from a constructor
            // argument as in the article and card listeners.
            String operateCardString = activity.intent.getStringExtra("obj");
            MessageBody body = new MessageBody();
            OperateShareMsg a = JsonUtils.gson.fromJson(operateCardString, OperateShareMsg.class);
            OperateCard n = new OperateCard();
            n.setTitle(a.getTitle());
            n.setDesc(a.getDesc());
            n.setImgUrl(a.getImgUrl());
            // The share message's link goes into the card's P field, and the aid is fixed at 2 for
            // every card sent here.
            n.setP(a.getLink());
            n.setAid(2);
            body.operateCardString = n;
            body.type = 11;
            ChatActivity.sendMessage(body, messageConversation);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            AppUtils.showToastSafe(activity.getApplicationContext(), "已发送");
        }
    }
