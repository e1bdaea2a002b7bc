/*
 * Drives paging of older messages as the list scrolls, and clears input focus when a drag begins.
 */
package im.velnetro.colorful.activity;

import android.view.View;
import android.widget.AbsListView;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.ConversationManager;

class MessageScrollListener
        implements
        AbsListView.OnScrollListener {
    private final ChatActivity activity;

    MessageScrollListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Rows from the first visible one to the end; for example, 50 rows with row 45 first gives
        // 5.
        activity.bottomOffset = totalItemCount - firstVisibleItem;//获取底部的位置
        if (activity.hasMoreMessages && firstVisibleItem == 0 && !activity.isLoadingMessages) {
            // The flag is cleared before loading, so repeated scroll callbacks at the top start
            // only one load; the load task sets it again.
            activity.hasMoreMessages = false;
            long roleId = activity.isRoleChat && null != activity.chatRole ? activity.chatRole.getRoleId() : ColorfulApplication
                    .getCurrentRole().getId();
            // With nothing shown, the first page starts from -1 and asks for 100 rows when there
            // are target messages to locate, otherwise 10.
            if (activity.messageList.size() == 0) {
                activity.loadMessages(roleId, -1, activity.targetMessageIds.size() > 0 ? 100
                        : 10);
                ConversationManager.updateConversationUnreadNumber(roleId, activity.channelId, 0);//	如果有一条都没有了，把消息未读数目清0
            } else {
                // Otherwise pages back from the id of the message at the top.
                activity.loadMessages(roleId, activity.messageList.get(0).id, 10);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            // 开始拖动时清除当前焦点
            View view1 = activity.getCurrentFocus();
            if (view1 != null) {
                view1.clearFocus();
            }
        }
    }
}
