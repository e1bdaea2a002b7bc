package im.velnetro.colorful.activity.runing;

import android.content.Context;

import com.a.a.ae;

import im.velnetro.colorful.network.ErrorCallback;

class HofErrorCallback extends ErrorCallback {

	final HOFActivity activity;
	HofErrorCallback(HOFActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onErrorResponse(ae error) {
		super.onErrorResponse(error);
	}
}
