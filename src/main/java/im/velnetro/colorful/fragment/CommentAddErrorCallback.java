/*
 * Error handler for adding a comment that does only ErrorCallback's handling, so the typed text
 * and the reply target stay in place for another try.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class CommentAddErrorCallback extends ErrorCallback {
    final ArticleCommentFragment fragment;

    CommentAddErrorCallback(ArticleCommentFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
    }
}
