/*
 * Handles the server reply to the delete request sent by VideoCommentFragment2.deleteComment. On
 * success it removes the bound Comment from the fragment's list, refreshes the adapter and shows
 * the "已删除" toast. On a failed response it only logs the error code and sub-message, and the row
 * stays visible.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.velnetro.api.domain.Comment;
import com.velnetro.api.response.ComponentCommentDelResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class CommentDeleteCallback extends
        ResponseCallback<ComponentCommentDelResponse> {
    final VideoCommentFragment2 fragment;
    final Comment comment;

    CommentDeleteCallback(VideoCommentFragment2 fragment, Context context, Comment comment) {
        super(context);
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override
    public void onSuccess(ComponentCommentDelResponse response) {
        super.onSuccess(response);
        if (response.isSuccess()) {
            // The list is edited locally and not reloaded, so the row disappears as soon as the
            // server confirms.
            fragment.comments.remove(comment);
            fragment.adapter.notifyDataSetChanged();
            // The fragment can be detached by the time the response arrives; in that case the
            // toast is skipped, while the list has still been updated.
            if (fragment.getActivity() != null) {
                AppUtils.showToastSafe(fragment.getActivity().getApplicationContext(), "已删除");
            }
        } else {
            LogUtil.log("mm", "msg = " + response.getErrorCode() + " msg = " + response.getSubMsg());
        }
    }
}
