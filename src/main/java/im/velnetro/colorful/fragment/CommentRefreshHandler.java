/*
 * Runs a 30-second polling loop for new comments. Each message with what 1 calls loadNewest from
 * commentDate when a target id and a non-zero target role are set, then schedules the next
 * message. Once the fragment is paused the loop stops rescheduling, and onResume starts it again.
 */
package im.velnetro.colorful.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

class CommentRefreshHandler extends Handler {
    final VideoCommentFragment2 fragment;

    CommentRefreshHandler(VideoCommentFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 1:
                if (!fragment.paused) {
                    if (!TextUtils.isEmpty(fragment.targetId) && fragment.targetRoleId != 0) {
                        fragment.loadNewest(fragment.commentDate);
                    }

                    // The next message is scheduled even when no target is set, so polling picks
                    // up a target assigned later through resetTarget.
                    sendEmptyMessageDelayed(1, 30 * 1000);
                }
                break;
        }
    }
}
