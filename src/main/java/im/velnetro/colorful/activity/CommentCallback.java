/*
 * Handles the reply to posting a comment or a reply from CircleDetailActivity. On success it bumps
 * the comment count, closes the emoji panel and keyboard, swaps the input bar back for the action
 * bar, and inserts a locally built FeedComment into the list instead of reloading it. On failure
 * it shows a toast.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.domain.FeedComment;
import com.velnetro.api.response.FeedsCommentResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.TimeUtils;

class CommentCallback extends ResponseCallback<FeedsCommentResponse> {

    final CircleDetailActivity activity;
    /**
     * Text the user sent, captured when the request was made, because the input box is cleared
     * after success.
     */
    final String content;
    /**
     * When true, replyId and the activity's replyToName are copied onto the new comment.
     */
    final boolean isReply;
    final Long replyId;

    CommentCallback(CircleDetailActivity circleDetailActivity, Context context, String s, boolean flag, Long long1) {
        super(context);
        this.activity = circleDetailActivity;
        this.content = s;
        this.isReply = flag;
        this.replyId = long1;
    }

    @Override
    public void onResponse(FeedsCommentResponse feedsCommentResponse) {
        super.onResponse(feedsCommentResponse);
        // Re-enabled before the success check so the user can send again whichever way the request
        // ends.
        activity.sendButton.setEnabled(true);
        if (feedsCommentResponse.isSuccess()) {
            // The count is kept locally: a feed showing 4 replies becomes 5, and the label beside
            // it is rebuilt from the new number.
            activity.feed.setRelpyNum(Integer.valueOf(activity.feed.getRelpyNum().intValue() + 1));
            activity.commentText.setText((new StringBuilder()).append("\u8BC4\u8BBA  ").append(activity.feed.getRelpyNum()).toString());
            // Visibility 0 is View.VISIBLE and 8 is View.GONE; the emoji panel is closed and its
            // button icon reset only if it was open.
            if (activity.emojiconsView.getVisibility() == 0) {
                activity.emotionButton.setImageResource(R.drawable.icon_emotion_selector);
                activity.emojiconsView.setVisibility(8);
            }
            AppUtils.hideKeyboard(activity);
            activity.commentInputBar.setVisibility(8);
            activity.bottomActionBar.setVisibility(0);
            // The new comment is built from the server's comment id plus local data, so it can be
            // shown without fetching the list again.
            FeedComment feedcomment = new FeedComment();
            feedcomment.setCommentId(feedsCommentResponse.getCommentId());
            feedcomment.setContent(content);
            if (isReply) {
                feedcomment.setReplyId(replyId);
                // replyToName is read here, before resetReplyState() runs below, so this order
                // must be kept.
                feedcomment.setReplyName(activity.replyToName);
            }
            feedcomment.setActionTime(TimeUtils.now());
            // Sender id, name and image all come from the current role.
            feedcomment.setSenderId(ColorfulApplication.getCurrentRole().getId());
            feedcomment.setSenderName(ColorfulApplication.getCurrentRole().getNickname());
            feedcomment.setSenderImg(ColorfulApplication.getCurrentRole().getImgPath());
            // Inserted at index 1, leaving index 0 in place; the list must already hold at least
            // one element or add throws IndexOutOfBoundsException.
            activity.comments.add(1, feedcomment);
            activity.refreshComments();
            // Scrolls the list to the top so the inserted comment is in view.
            activity.commentList.setSelection(0);
            activity.commentInput.setText("");
            activity.resetReplyState();
        } else {
            AppUtils.showToastSafe(activity, "\u8BC4\u8BBA\u5931\u8D25");
        }
    }
}
