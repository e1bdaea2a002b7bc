/*
 * Click handler for the comment notification bar in HofFragment's list header: it hides the bar
 * and then opens the comment reply screen from the fragment.
 */
package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.activity.ReplyArticleCommentActivity;

/**
 * 查看评论
 */
class CommentClickListener implements View.OnClickListener {
    final HofFragment owner;

    CommentClickListener(HofFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        owner.notifyBar.setllCommentNofityVisible(false);
        owner.startActivity(new Intent(owner.getActivity(), ReplyArticleCommentActivity.class));
    }
}
