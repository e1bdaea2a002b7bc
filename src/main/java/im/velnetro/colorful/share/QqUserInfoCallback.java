/*
 * Receives the profile fetched by QqLoginHelper.fetchUserInfo for an account with no roles and
 * hands it on to role creation. A ret of 0 builds a WeiboUser from the profile, opens
 * CreateRoleActivity as a first role and finishes the login activity. Any other outcome shows a
 * profile failure toast.
 */
package im.velnetro.colorful.share;

import android.content.Intent;
import android.widget.Toast;

import im.velnetro.colorful.activity.register.CreateRoleActivity;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

import org.json.JSONObject;

final class QqUserInfoCallback implements com.tencent.tauth.IUiListener {

	final QqLoginHelper helper;
	final com.tencent.connect.b.w qqAuth;
	final long uid;
	
	QqUserInfoCallback(QqLoginHelper helper, com.tencent.connect.b.w qqAuth, long uid) {
	    this.helper = helper;
	    this.qqAuth = qqAuth;
	    this.uid = uid;
    }
	
	@Override
    public void onError(com.tencent.tauth.UiError arg0) {
		Toast.makeText(helper.activity.getApplicationContext(), "获取用户信息失败", Toast.LENGTH_LONG).show();
        helper.activity.dismissProgress();
    }

	@Override
    public void onComplete(Object response) {
		// Progress is dismissed first, so both the success path and the nonzero-ret path leave it
		// closed. optInt makes a missing ret read as 0.
		helper.activity.dismissProgress();
        int ret=((JSONObject) response).optInt("ret");//返回码
        LogUtil.info("QQLogin", response.toString());
        if(ret==0){
        	WeiboUser weiboUser = new WeiboUser();
        	weiboUser.nickname = ((JSONObject) response).optString("nickname");
        	weiboUser.username = qqAuth.d();
        	weiboUser.avatarUrl = ((JSONObject) response).optString("figureurl_qq_2");
        	weiboUser.largeAvatarUrl = ((JSONObject) response).optString("figureurl_qq_2");
        	// Only the exact value 男 maps to m; any other value, including a missing gender, maps
        	// to f.
        	if(((JSONObject) response).optString("gender").equals("男")) {
        		weiboUser.gender = "m";
        	} else {
        		weiboUser.gender = "f";
        	}
	    	Intent intent = new Intent(helper.activity, CreateRoleActivity.class);
	    	intent.putExtra("extra_uid", uid);
	    	intent.putExtra("extra_username", weiboUser.username);
	    	intent.putExtra("extra_first_role", true);
	    	intent.putExtra("weibo_user", weiboUser);
	    	// The interest id and name are passed only when AppUtils.hasCompanyIdentifier holds
	    	// for the activity.
	    	if (AppUtils.hasCompanyIdentifier(helper.activity)) {
	    		intent.putExtra("extra_interest_id", AppUtils.getInterestId(helper.activity));
	    		intent.putExtra("extra_interest_name", AppUtils.getInterestName(helper.activity));
	    	}
	    	helper.activity.startActivity(intent);
	    	helper.activity.finish();
        }else{
        	Toast.makeText(helper.activity.getApplicationContext(), "获取用户信息失败", Toast.LENGTH_LONG).show();
        }
    }

	@Override
    public void onCancel() {
		Toast.makeText(helper.activity.getApplicationContext(), "获取用户信息失败", Toast.LENGTH_LONG).show();
        helper.activity.dismissProgress();
    }

}
