/*
 * Handles the server reply to a posted video comment for VideoCommentFragment. On success it
 * clears the reply target and the input. It builds a Comment from the sent text, the reply fields,
 * the server's id and timestamp, and the current role. It passes that Comment to the host activity
 * if the activity implements CommentListener, then shows a success toast; otherwise it shows a
 * failure toast.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.velnetro.api.domain.Comment;
import com.velnetro.api.response.ComponentCommentAddResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

class VideoCommentAddCallback extends ResponseCallback<ComponentCommentAddResponse> {

    final String content, replyName;

    final long replyId;

    final VideoCommentFragment fragment;

    VideoCommentAddCallback(VideoCommentFragment fragment, Context context, String content, String replyName,
                            long replyId) {
        super(context);
        this.fragment = fragment;
        this.content = content;
        this.replyName = replyName;
        this.replyId = replyId;
    }

    @Override
    public void a(ComponentCommentAddResponse response) {
        super.a(response);
        if (response.isSuccess()) {
            fragment.replyComment = null;
            fragment.inputEditText.setText("");
            Comment comment = new Comment();
            comment.setComment(content);
            // Unlike the article callback, the timestamp here comes from the response.
            comment.setCtime(response.getTimestamp());
            comment.setId(response.getId());
            comment.setIid(ColorfulApplication.getCurrentRole().getInterestId());
            comment.setImgPath(ColorfulApplication.getCurrentRole().getImgPath());
            comment.setRoleId(ColorfulApplication.getCurrentRole().getId());
            comment.setNickName(ColorfulApplication.getCurrentRole().getNickname());
            comment.setReplyname(replyName);
            comment.setReplyId(replyId);
            // The instanceof check also covers a detached fragment, because a null getActivity()
            // fails it.
            if (fragment.getActivity() instanceof CommentListener) {
                ((CommentListener) fragment.getActivity()).onCommentAdded(comment);
            }
            // Each toast is guarded by a null check on the activity, since the reply can arrive
            // after the fragment is detached.
            if (fragment.getActivity() != null) {
                AppUtils.showToastSafe(fragment.getActivity().getApplicationContext(), "评论成功");
            }
        } else if (fragment.getActivity() != null) {
            AppUtils.showToastSafe(fragment.getActivity().getApplicationContext(), "评论失败");
        }
    }
}
