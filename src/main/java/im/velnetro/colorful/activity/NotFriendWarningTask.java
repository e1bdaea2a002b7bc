/*
 * Runnable that shows the chat screen notice saying the other side must accept a friend request
 * before chatting.
 */
package im.velnetro.colorful.activity;

class NotFriendWarningTask
        implements
        Runnable {
    private final ChatActivity activity;

    NotFriendWarningTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showNotice(-1, "你还不是对方的好友，请先发送好友验证请求，对方验证通过后，才能聊天。");
    }
}
