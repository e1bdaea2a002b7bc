/*
 * Listens for the result of the authorisation started in QqLoginHelper.login. A result with ret 0
 * stores the access token and openid on the helper and goes on to registerQqUser. A nonzero ret,
 * an error or a cancel all show the same failure toast and dismiss the progress that login showed.
 */
package im.velnetro.colorful.share;

import android.widget.Toast;

import org.json.JSONObject;

class QqAuthListener implements com.tencent.tauth.IUiListener {
	
	final QqLoginHelper helper;
	
	QqAuthListener(QqLoginHelper helper) {
	    this.helper = helper;
    }

	@Override
    public void onError(com.tencent.tauth.UiError arg0) {
		Toast.makeText(helper.activity.getApplicationContext(), "登录失败", Toast.LENGTH_LONG).show();
        helper.activity.dismissProgress();
    }

	@Override
    public void onCancel() {
		Toast.makeText(helper.activity.getApplicationContext(), "登录失败", Toast.LENGTH_LONG).show();
        helper.activity.dismissProgress();
    }

	@Override
	public void onComplete(Object arg0) {
		// The result is cast to JSONObject. optInt yields 0 when ret is absent, so a missing code
		// counts as success.
		int ret=((JSONObject) arg0).optInt("ret");//返回码
        if(ret==0){
        	helper.accessToken = ((JSONObject) arg0).optString("access_token");
        	helper.openId = ((JSONObject) arg0).optString("openid");
        	helper.registerQqUser(helper.tencentAuth.b());
        }else{
        	Toast.makeText(helper.activity.getApplicationContext(), "登录失败", Toast.LENGTH_LONG).show();
        	helper.activity.dismissProgress();
        }
	}

}
