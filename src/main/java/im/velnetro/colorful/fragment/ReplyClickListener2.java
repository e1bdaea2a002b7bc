/*
 * Click handler for FirmMainFragment's comment notification view: it hides the view, then opens
 * the comment reply screen with the fragment's activity as context.
 */
package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.activity.ReplyArticleCommentActivity;

/**
 * 评论回复
 */
class ReplyClickListener2 implements View.OnClickListener {
    final FirmMainFragment owner;

    ReplyClickListener2(FirmMainFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        owner.commentNotifyView.setVisibility(View.GONE);
        owner.startActivity(new Intent(owner.getActivity(), ReplyArticleCommentActivity.class));
    }
}
