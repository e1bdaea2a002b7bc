/*
 * Handles the server reply to posting a comment from PostActivity. On success it shows a toast,
 * clears the reply target and the input text, and resets the hint to the default. It then reloads
 * the comments URL in the web view. On failure it shows a toast and logs the server message and
 * error code, keeping the typed text.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.ArticlesCommentsCreateResponse;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

class CommentCallback2 extends
        ResponseCallback<ArticlesCommentsCreateResponse> {
    final PostActivity activity;

    CommentCallback2(PostActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onResponse(ArticlesCommentsCreateResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            AppUtils.showToastSafe(activity.getApplicationContext(),
                    activity.getString(R.string.comment_success));
            // This empties the reply target set by ReplyWebViewClient, so a later comment no
            // longer carries it.
            activity.replyTarget = "";
            activity.commentInput.setText("");
            activity.commentInput.setHint(R.string.write_post);
            activity.webView.loadUrl(activity.commentsUrl);
        } else {
            AppUtils.showToastSafe(activity.getApplicationContext(),
                    activity.getString(R.string.comment_failed));
            LogUtil.log("mm", "msg = " + response.getMsg() + " code = " + response.getErrorCode());
        }
    }
}
