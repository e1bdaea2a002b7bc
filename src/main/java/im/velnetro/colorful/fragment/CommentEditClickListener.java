/*
 * Click handler on VideoCommentFragment's input box. It closes an open emoji panel and restores
 * the emotion icon, then focuses the input so typing continues in the text field.
 */
package im.velnetro.colorful.fragment;

import android.view.View;

import im.velnetro.colorful.company.R;

class CommentEditClickListener implements View.OnClickListener {

    final VideoCommentFragment fragment;

    CommentEditClickListener(VideoCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.emojiPanel.getVisibility() == View.VISIBLE) {
            fragment.emotionButton.setImageResource(R.drawable.icon_video_emotion_selector);
            fragment.emojiPanel.setVisibility(View.GONE);
        }
        fragment.inputEditText.requestFocus();
    }
}
