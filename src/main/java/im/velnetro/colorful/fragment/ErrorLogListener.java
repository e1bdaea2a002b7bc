/*
 * Runs the base ErrorCallback handling for a failed request, then logs the error message under the
 * "mm" tag.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class ErrorLogListener extends ErrorCallback {
	
	final ArticleCommentFragment fragment;
	
	ErrorLogListener(ArticleCommentFragment f, Context context) {
		super(context);
		this.fragment = f;
	}

	@Override
	public void onError(VolleyError error) {
		super.onError(error);
		LogUtil.log("mm", "error = "+error.getMessage());
	}

}
