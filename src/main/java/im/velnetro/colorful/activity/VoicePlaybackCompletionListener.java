/*
 * After a voice clip finishes, stops the finished bubble's animation. It then plays the next voice
 * message the chat screen finds after it, in that message's bubble, hides its unread mark and
 * saves it as read.
 */
package im.velnetro.colorful.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.db.manager.DbMessageManager;
import im.velnetro.colorful.widget.VoiceImageView;

class VoicePlaybackCompletionListener
        implements
        MediaPlayer.OnCompletionListener {
    private final ChatActivity activity;
    private final VoiceImageView view;
    private final MessageObj message;

    VoicePlaybackCompletionListener(ChatActivity activity, VoiceImageView view, MessageObj message) {
        this.activity = activity;
        this.view = view;
        this.message = message;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        //把播放按钮变成播放状态
        if (view != null) {
            view.stopAnimation();
        }

        //播放下一条

        MessageObj nextMessage = activity.findNextVoiceMessage(message);
        if (nextMessage != null) {
            // The bubble is found by its temp id tag; if it is not among the views currently
            // shown, the lookup returns null.
            activity.playVoice(nextMessage, (VoiceImageView) activity.messageListView.findViewWithTag(nextMessage.content.tempID));
            //将其他播放完的未读声音设置未已读
            ImageView iv = (ImageView) activity.messageListView.findViewWithTag("unread" + nextMessage.content.tempID);
            if (iv != null) {
                iv.setVisibility(View.GONE);
            }
            // Marked read in memory first, then in the database, so the list and storage agree.
            nextMessage.isUnRead = false;
            DbMessageManager.updateMessageRead2(nextMessage);
        }
    }
}
