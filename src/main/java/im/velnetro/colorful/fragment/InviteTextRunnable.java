/*
 * Runnable that shows the invitation banner: if the host is a MainActivity it turns sliding back
 * on, then puts a message naming sourceName into inviteTextView and makes it visible.
 */
package im.velnetro.colorful.fragment;

import android.view.View;

import im.velnetro.colorful.activity.MainActivity;

class InviteTextRunnable implements Runnable {

    final SlidingMenuLeftFragment fragment;
    final String sourceName;

    InviteTextRunnable(SlidingMenuLeftFragment fragment, String sourceName) {
        this.fragment = fragment;
        this.sourceName = sourceName;
    }

    @Override
    public void run() {
        if (null != fragment.host && fragment.host instanceof MainActivity) {
            ((MainActivity) fragment.host).setSlidingEnabled(true);
        }
        // sourceName is joined into the text as is; a null name prints as the word null.
        fragment.inviteTextView.setText("你有收到来自" + sourceName + "世界的邀请！");
        fragment.inviteTextView.setVisibility(View.VISIBLE);
    }
}
