/*
 * Opens the personal page of a comment's author when the avatar is tapped, using the role id of
 * the comment bound to the row and the activity of the adapter's fragment.
 */
package im.velnetro.colorful.fragment;

import android.view.View;

import com.velnetro.api.domain.Comment;

import im.velnetro.colorful.util.AppUtils;

class AvatarClickListener2 implements View.OnClickListener {
    final CommentAdapter2 adapter;
    final Comment comment;

    AvatarClickListener2(CommentAdapter2 adapter, Comment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openPersonalPage(adapter.fragment.getActivity(), comment.getRoleId());
    }
}
