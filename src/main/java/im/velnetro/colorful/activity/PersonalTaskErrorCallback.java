package im.velnetro.colorful.activity;

import android.content.Context;

import com.a.a.ae;

import im.velnetro.colorful.callback.ErrorCallback;

class PersonalTaskErrorCallback extends ErrorCallback {

	PersonalTaskErrorCallback(PersonalTaskActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	final PersonalTaskActivity activity;
	
	@Override
	public void onError(ae error) {
		super.onError(error);
	}

}
