/*
 * Turns a share broadcast into a card message and sends it through the chat screen. It only does
 * so when the broadcast carries the same time flag that the screen holds, so a broadcast meant for
 * another chat screen is ignored.
 */
package im.velnetro.colorful.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import im.velnetro.colorful.bean.CommonCard;
import im.velnetro.colorful.bean.MessageBody;
import im.velnetro.colorful.util.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CardShareReceiver
        extends
        BroadcastReceiver {
    private final ChatActivity activity;

    CardShareReceiver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the flag reads as -1, which matches only a screen whose own flag is
        // -1.
        if (activity.currentTimeFlag == intent.getLongExtra("current_time_flag", -1L)) {
            String roomId = intent.getStringExtra("video_live_room_number");
            String title = intent.getStringExtra("extra_title");
            String imageUrl = intent.getStringExtra("extra_image_url");
            // Without a time extra, the card shows the moment the broadcast was received.
            long time = intent.getLongExtra("extra_time", System.currentTimeMillis());
            CommonCard commonCard = new CommonCard();
            commonCard.setCardType(3);
            commonCard.setCardTitle(title);
            commonCard.setCardDescr("时间: " + TimeUtils.formatFullDate(time));
            commonCard.setCardImage(imageUrl);
            JSONObject json = new JSONObject();
            try {
                json.put("roomNo", roomId);
            } catch (JSONException e) {
            }
            // If putting the room number fails, the click payload is the JSON of an empty object.
            commonCard.setCardClick(json.toString());
            MessageBody messageBody = new MessageBody();
            messageBody.cardString = commonCard;
            messageBody.type = 12;
            activity.sendMessageBody(messageBody);
        }
    }
}
