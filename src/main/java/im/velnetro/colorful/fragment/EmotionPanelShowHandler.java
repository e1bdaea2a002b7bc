package im.velnetro.colorful.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 键盘收起后显示表情面板
 */
class EmotionPanelShowHandler extends Handler {

    final ArticleCommentFragment fragment;

    EmotionPanelShowHandler(ArticleCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0 && fragment.emojiContainer != null) {
            fragment.emojiContainer.setVisibility(View.VISIBLE);
        }
    }
}
