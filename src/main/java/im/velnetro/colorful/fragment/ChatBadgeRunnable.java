package im.velnetro.colorful.fragment;

import android.view.View;

class ChatBadgeRunnable implements Runnable {

    final ArticeInfoFragment fragment;

    final int count;

    ChatBadgeRunnable(ArticeInfoFragment fragment, int count) {
        this.fragment = fragment;
        this.count = count;
    }

    @Override
    public void run() {
        if (fragment.chatMsgCountView == null) {
            return;
        }
        if (count > 0) {
            fragment.chatMsgCountView.setText(count > 99 ? "99+" : String.valueOf(count));
            fragment.chatMsgCountView.setVisibility(View.VISIBLE);
        } else {
            fragment.chatMsgCountView.setVisibility(View.GONE);
        }
    }
}
