/*
 * When the comment-notify banner of ActivityListFragment2 is tapped, it hides that banner and
 * opens the reply-comment screen.
 */
package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.view.View;

import im.velnetro.colorful.activity.ReplyArticleCommentActivity;

class ReplyNoticeClickListener implements View.OnClickListener {
    final ActivityListFragment2 fragment;

    ReplyNoticeClickListener(ActivityListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.bannerView.setllCommentNofityVisible(false);
        fragment.startActivity(new Intent(fragment.getActivity(), ReplyArticleCommentActivity.class));
    }

}
