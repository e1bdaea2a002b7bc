package im.velnetro.colorful.fragment;

import android.content.Context;

import com.a.a.ae;

import im.velnetro.colorful.net.ErrorCallback;

class CommentAddErrorCallback extends ErrorCallback {
    final ArticleCommentFragment fragment;

    CommentAddErrorCallback(ArticleCommentFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(ae error) {
        super.onError(error);
    }
}
