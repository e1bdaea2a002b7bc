/*
 * Error callback for video comment requests. It re-enables VideoCommentFragment's send button,
 * which onClick disabled, and shows a failure toast when the fragment still has an activity.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.AppUtils;

class VideoCommentErrorCallback extends ErrorCallback {

    final VideoCommentFragment fragment;

    VideoCommentErrorCallback(VideoCommentFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void a(com.android.volley.VolleyError requestError) {
        super.a(requestError);
        fragment.sendButton.setEnabled(true);
        if (fragment.getActivity() != null) {
            AppUtils.showToastSafe(fragment.getActivity().getApplicationContext(), "评论失败");
        }
    }
}
