package im.velnetro.colorful.fragment;

import android.os.AsyncTask;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.ApplyFriendManager;
import im.velnetro.colorful.db.manager.FeedNotifyManager;
import im.velnetro.colorful.service.ColorfulMessageService;
import im.velnetro.colorful.util.CommonPrefs;

/**
 * 读取未读聊天消息、好友申请和动态消息的数量，显示在底部菜单上，并开始侦听它们的变化
 */
class UnreadCountTask extends AsyncTask<Object, Void, int[]> {

    final ArticeInfoFragment fragment;

    UnreadCountTask(ArticeInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected int[] doInBackground(Object... params) {
        long roleId = ColorfulApplication.getCurrentRole().getId();
        int unread = CommonPrefs.getInt2("unread_message_count" + roleId, 0);
        int friendRequests = (int) ApplyFriendManager.getInstance().getCountUnread2();
        int feedNotifies = (int) FeedNotifyManager.getInstance().getUnReadCount2(roleId);
        return new int[]{unread, friendRequests, feedNotifies};
    }

    @Override
    protected void onPostExecute(int[] counts) {
        super.onPostExecute(counts);
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.unreadCount = counts[0];
        fragment.friendRequestCount = counts[1];
        new ChatBadgeRunnable(fragment, counts[0] + counts[1]).run();
        new FeedBadgeRunnable(fragment, counts[2]).run();
        ApplyFriendManager.getInstance().removeListener(fragment);
        ApplyFriendManager.getInstance().addListener(fragment);
        FeedNotifyManager.getInstance().addListener(fragment);
        ColorfulMessageService.addMessageReceiver(fragment.interactionListener);
    }
}
