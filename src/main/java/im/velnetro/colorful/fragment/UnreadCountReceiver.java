package im.velnetro.colorful.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import im.velnetro.colorful.db.bean.MessageConversation;

public class UnreadCountReceiver extends BroadcastReceiver {
    final MessageFragment fragment;

    public UnreadCountReceiver(MessageFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("im.velnetro.colorful.fragment.MessageFragment.MSG_UNREAD_COUNT_ACTION")) {
            String channelId = intent.getStringExtra("channel_id");
            MessageConversation conversation = fragment.findConversation(channelId);
            if (conversation != null) {
                conversation.setUnreadNumber(0);
                conversation.setIsMentioned(false);
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.notifyUnreadCount();
            }
        }
    }
}
