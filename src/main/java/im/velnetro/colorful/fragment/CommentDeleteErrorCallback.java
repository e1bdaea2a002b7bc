/*
 * Handles a network failure of the delete request: it runs the base ErrorCallback handling, then
 * logs the Volley message. The comments list is left untouched, so the row stays visible.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class CommentDeleteErrorCallback extends ErrorCallback {
    final VideoCommentFragment2 fragment;

    CommentDeleteErrorCallback(VideoCommentFragment2 fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        LogUtil.log("mm", "error = " + error.getMessage());
    }
}
