package im.velnetro.colorful.activity;

import android.content.Context;

import com.a.a.ae;

import im.velnetro.colorful.network.ErrorCallback;

class CircleErrorCallback extends ErrorCallback {
	CircleErrorCallback(final CircleDetailActivity activity, final Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onError(ae error) {
		super.onError(error);
		activity.showListEnd();
	}

	final CircleDetailActivity activity;
}
