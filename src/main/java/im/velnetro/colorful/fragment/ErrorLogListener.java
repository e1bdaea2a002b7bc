package im.velnetro.colorful.fragment;

import android.content.Context;

import com.network.request.RequestError;

import im.velnetro.colorful.callback.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class ErrorLogListener extends ErrorCallback {
	
	final ArticleCommentFragment fragment;
	
	ErrorLogListener(ArticleCommentFragment f, Context context) {
		super(context);
		this.fragment = f;
	}

	@Override
	public void onError(RequestError error) {
		super.onError(error);
		LogUtil.log("mm", "error = "+error.getMessage());
	}

}
