/*
 * Handles the server reply to adding an article comment in ArticeInfoFragment. On success it
 * broadcasts an update, clears the reply target, resets the emoji panel and keyboard, and empties
 * the input. It then builds a Comment locally from the sent text, the server's id and the current
 * role, and adds it to the comment flipper at pager position 0. If the pager was hidden, it shows
 * the pager and restarts flipping. An unsuccessful response gets nothing beyond the superclass
 * call.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;
import android.view.View;

import com.velnetro.api.domain.Comment;
import com.velnetro.api.response.ComponentCommentAddResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.BroadcastSender;

class CommentAddCallback extends ResponseCallback<ComponentCommentAddResponse> {

    final ArticeInfoFragment fragment;
    final String content;
    final long replyId;
    final String replyName;

    CommentAddCallback(ArticeInfoFragment fragment, Context context, String content,
                       long replyId, String replyName) {
        super(context);
        this.fragment = fragment;
        this.content = content;
        this.replyId = replyId;
        this.replyName = replyName;
    }

    @Override
    public void a(ComponentCommentAddResponse response) {
        super.a(response);
        if (response.isSuccess()) {
            BroadcastSender.broadcastMeUpdate();
            fragment.replyTarget = null;
            AppUtils.showToastSafe(fragment.getActivity(), "发送成功");
            fragment.emotionButton.setImageResource(R.drawable.icon_emotion_selector);
            fragment.emojiconsContainer.setVisibility(View.GONE);
            AppUtils.hideKeyboard(fragment.getActivity());
            fragment.commentEditText.setText("");
            // Position 0 must be a CommentFlipperFragment that the pager has already created;
            // otherwise getCachedFragment returns null and cf.addComment throws.
            CommentFlipperFragment cf = (CommentFlipperFragment) fragment.pagerAdapter.getCachedFragment(0);
            Comment comment = new Comment();
            comment.setComment(content);
            // The timestamp comes from the device clock, not from the response.
            comment.setCtime(System.currentTimeMillis());
            comment.setNickName(ColorfulApplication.getCurrentRole().getNickname());
            comment.setImgPath(ColorfulApplication.getCurrentRole().getImgPath());
            comment.setId(response.getId());
            comment.setRoleId(ColorfulApplication.getCurrentRole().getId());
            comment.setReplyId(replyId);
            comment.setReplyname(replyName);

            cf.addComment(comment);

            if (fragment.commentPager.getVisibility() != View.VISIBLE) {
                cf.restartFlipping();
                fragment.commentPager.setVisibility(View.VISIBLE);
            }
        }
    }
}
