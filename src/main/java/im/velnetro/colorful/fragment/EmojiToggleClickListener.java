/*
 * Tapping the comment box closes the emoji panel if it is open, restoring the emotion icon, and
 * then gives the box focus.
 */
package im.velnetro.colorful.fragment;

import android.view.View;

import im.velnetro.colorful.company.R;

class EmojiToggleClickListener implements View.OnClickListener {
    final ArticleCommentFragment fragment;

    EmojiToggleClickListener(ArticleCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.emojiContainer.getVisibility() == View.VISIBLE) {
            fragment.emotionButton.setImageResource(R.drawable.icon_emotion_selector);
            fragment.emojiContainer.setVisibility(View.GONE);
        }
        fragment.commentEditText.requestFocus();
    }


}
