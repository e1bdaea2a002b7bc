package im.velnetro.colorful.activity;

import android.content.Context;

import com.a.a.ae;

import im.velnetro.colorful.network.ErrorCallback;

class BirdMsgBaseErrorCallback extends ErrorCallback {

	final MyBirdMsgActivity activity;

	BirdMsgBaseErrorCallback(MyBirdMsgActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onError(ae error) {
		super.onError(error);
	}

}
