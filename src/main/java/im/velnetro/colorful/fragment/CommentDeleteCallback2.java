/*
 * Handles the server reply to deleting a comment. On success it removes the comment passed to
 * deleteComment from the fragment's list, refreshes the adapter and shows a toast if still
 * attached. On failure it only logs the error.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.velnetro.api.domain.Comment;
import com.velnetro.api.response.ComponentCommentDelResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class CommentDeleteCallback2 extends ResponseCallback<ComponentCommentDelResponse> {
    final ArticleCommentFragment fragment;
    final Comment comment;

    CommentDeleteCallback2(ArticleCommentFragment fragment, Context context, Comment comment) {
        super(context);
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override
    public void onSuccess(ComponentCommentDelResponse rsp) {
        super.onSuccess(rsp);
        if (rsp.isSuccess()) {
            // Removal goes through List.remove(Object), so it matches by Comment.equals; with no
            // match the list stays unchanged.
            fragment.comments.remove(comment);
            fragment.adapter.notifyDataSetChanged();
            if (fragment.getActivity() != null) {
                AppUtils.showToastSafe(fragment.getActivity().getApplicationContext(), "已删除");
            }
        } else {
            // Logs the server's error code and sub-message, and the list is left unchanged.
            LogUtil.logError("mm", "msg = " + rsp.getErrorCode() + " msg = " + rsp.getSubMsg());
        }
    }
}
