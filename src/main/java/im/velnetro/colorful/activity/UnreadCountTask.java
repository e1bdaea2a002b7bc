package im.velnetro.colorful.activity;

import android.os.AsyncTask;

import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.manager.ApplyFriendManager;
import im.velnetro.colorful.db.manager.ConversationManager;

import java.util.List;

/**
 * 后台统计当前角色的好友申请未读数和消息未读数, 显示到底部"联系人"标签上
 */
class UnreadCountTask extends AsyncTask<Object, Object, int[]> {
    final MainActivity activity;

    UnreadCountTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected int[] doInBackground(Object[] params) {
        UserRole role = ColorfulApplication.getCurrentRole();
        if (role == null || role.getId() == null) {
            return null;
        }
        int newFriendCount = (int) ApplyFriendManager.getInstance().getCountUnread2();
        int unreadMessageCount = 0;
        List<MessageConversation> conversations = ConversationManager.getConversationListOrderByLatestTime2(role.getId());
        if (conversations != null) {
            for (MessageConversation conversation : conversations) {
                if (!"live_video".equals(conversation.getChannelId()) && conversation.getUnreadNumber() > 0) {
                    unreadMessageCount += conversation.getUnreadNumber();
                }
            }
        }
        return new int[]{newFriendCount, unreadMessageCount};
    }

    @Override
    protected void onPostExecute(int[] counts) {
        if (counts != null && !activity.isFinishing()) {
            activity.setNewFriendCount(counts[0]);
            activity.setUnreadCount(counts[1]);
        }
    }
}
