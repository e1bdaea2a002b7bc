package im.velnetro.colorful.activity.register;

import android.content.Context;

import com.a.a.ae;

import im.velnetro.colorful.net.ErrorCallback;

class CreateRoleCallback2 extends ErrorCallback {

	final CreateRoleActivity activity;

	CreateRoleCallback2(CreateRoleActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onFailure(ae error) {
		super.onFailure(error);
	}

}
