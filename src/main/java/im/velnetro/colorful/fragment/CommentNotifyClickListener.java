package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.activity.ReplyArticleCommentActivity;

class CommentNotifyClickListener implements View.OnClickListener {
    final CommentNotifyFragment fragment;

    CommentNotifyClickListener(CommentNotifyFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.commentNotifyLayout.setVisibility(View.GONE);
        Intent intent = new Intent(fragment.getActivity(), ReplyArticleCommentActivity.class);
        fragment.startActivity(intent);
    }
}
