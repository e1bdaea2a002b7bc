/*
 * Receives the result of the Weibo user profile request made after registering a user who has no
 * roles. An error is parsed and shown as a long toast. A non-empty reply that parses to a user
 * opens role creation marked as the first role, carrying the manager's uid and the Weibo name and
 * user, and then closes the current screen.
 */
package im.velnetro.colorful.share;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import im.velnetro.colorful.activity.register.CreateRoleActivity;
import im.velnetro.colorful.util.AppUtils;

class WeiboAuthListener2 implements com.sina.weibo.sdk.net.h {
	final WeiboLoginManager owner;

	WeiboAuthListener2(WeiboLoginManager owner) {
		this.owner = owner;
	}

	@Override
	public void a(com.sina.weibo.sdk.b.c_2 e) {
		WeiboError weiboError = WeiboError.parse(e.getMessage());
		Toast.makeText(owner.activity, weiboError.toString(), Toast.LENGTH_LONG).show();
	}

	@Override
	public void a(String response) {
		// An empty reply is ignored, with no toast and no navigation.
		if (!TextUtils.isEmpty(response)) {
			WeiboUser user = WeiboUser.parse(response);
			if (user != null) {
				Intent intent = new Intent(owner.activity, CreateRoleActivity.class);
				intent.putExtra("extra_uid", owner.uid);
				intent.putExtra("extra_username", user.name);
				intent.putExtra("extra_first_role", true);
				intent.putExtra("weibo_user", user);
				// Interest id and name are added only when the app has a company identifier.
				if (AppUtils.hasCompanyIdentifier(owner.activity)) {
					intent.putExtra("extra_interest_id",
							AppUtils.getInterestId(owner.activity));
					intent.putExtra("extra_interest_name",
							AppUtils.getInterestName(owner.activity));
				}
				owner.activity.startActivity(intent);
				owner.activity.finish();
			} else {
				Toast.makeText(owner.activity, "weibo:" + response, Toast.LENGTH_LONG).show();
			}
		}
	}
}
