/*
 * Handles the server reply to adding a comment. On success it clears the reply target and the
 * input, then builds a local Comment from the posted text, the server's timestamp and id, and the
 * current role's identity. It puts that comment at the top of the fragment's list, refreshes the
 * adapter, sends a "me" update broadcast and shows a toast.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.velnetro.api.domain.Comment;
import com.velnetro.api.response.ComponentCommentAddResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.BroadcastSender;

class CommentAddCallback2 extends ResponseCallback<ComponentCommentAddResponse> {
    final ArticleCommentFragment fragment;
    final String content;
    final String replyName;
     final long replyId;

    CommentAddCallback2(ArticleCommentFragment fragment, Context context, String content, String replyName, long replyId) {
        super(context);
        this.fragment = fragment;
        this.content = content;
        this.replyName = replyName;
        this.replyId = replyId;
    }

    @Override
    public void onSuccess(ComponentCommentAddResponse rsp) {
        super.onSuccess(rsp);
        // Only a successful response changes the fragment; otherwise nothing beyond the base
        // handling happens.
        if (rsp.isSuccess()) {
            fragment.replyTo = null;
            fragment.commentEditText.setText("");
            Comment comment = new Comment();
            comment.setComment(content);
            comment.setCtime(rsp.getTimestamp());
            comment.setId(rsp.getId());
            comment.setIid(ColorfulApplication.getCurrentRole().getInterestId());
            comment.setImgPath(ColorfulApplication.getCurrentRole().getImgPath());
            comment.setRoleId(ColorfulApplication.getCurrentRole().getId());
            comment.setNickName(ColorfulApplication.getCurrentRole().getNickname());
            comment.setReplyname(replyName);
            comment.setReplyId(replyId);
            // Index 0 puts the new comment first, matching the newest-first page order, so no
            // reload is needed.
            fragment.comments.add(0, comment);
            fragment.adapter.notifyDataSetChanged();
            BroadcastSender.broadcastMeUpdate();
            // The fragment may be detached when the response arrives, so the toast is shown only
            // while it still has an activity.
            if (fragment.getActivity() != null) {
                AppUtils.showToastSafe(fragment.getActivity().getApplicationContext(), "评论成功");
            }
        }
    }
}
