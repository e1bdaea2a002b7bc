/*
 * Handles the reply to deleting a comment from CircleDetailActivity. On success it lowers the
 * feed's comment count, updates the label, removes the matching comment from the activity's list
 * by id and redraws; on failure it only shows a toast.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.domain.FeedComment;
import com.velnetro.api.response.FeedsCommentsDestroyResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

class CommentDestroyCallback extends ResponseCallback<FeedsCommentsDestroyResponse> {

    final CircleDetailActivity activity;
    final Long commentId;

    CommentDestroyCallback(CircleDetailActivity circleDetailActivity, Context context, Long long1) {
        super(context);
        this.activity = circleDetailActivity;
        this.commentId = long1;
    }

    @Override
    public void onResponse(FeedsCommentsDestroyResponse feedscommentsdestroyresponse) {
        super.onResponse(feedscommentsdestroyresponse);
        if (feedscommentsdestroyresponse.isSuccess()) {
            // Decremented locally: 5 becomes 4. This happens even if no matching comment is found
            // in the list below.
            activity.feed.setRelpyNum(Integer.valueOf(activity.feed.getRelpyNum().intValue() - 1));
            activity.commentText.setText((new StringBuilder()).append("\u8BC4\u8BBA  ").append(activity.feed.getRelpyNum()).toString());
            // Linear search by comment id; the break stops after removing the first match, so the
            // shifted indexes are never visited.
            for (int i = 0; i < activity.comments.size(); i++)
                if (((FeedComment) activity.comments.get(i)).getCommentId().longValue() == commentId.longValue()) {
                    activity.comments.remove(i);
                    break;
                }

            // notifyDataSetChanged runs whether or not a match was removed.
            activity.commentAdapter.notifyDataSetChanged();
            AppUtils.showToastSafe(activity, "\u5DF2\u5220\u9664");
        } else {
            AppUtils.showToastSafe(activity, "\u5220\u9664\u5931\u8D25");
        }
    }
}
