/*
 * Applies a successful join response in the background, with the same steps as the interest avatar
 * task. Then, back on the main thread, it sends a friend request using the interest details held
 * by the callback.
 */
package im.velnetro.colorful.activity;

import android.os.AsyncTask;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.response.RolesV2CreateResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.util.CommonPrefs;

import java.util.List;

class RoleJoinTask extends AsyncTask<Object, Object, Object> {
    final RoleJoinCallback parent;
    final RolesV2CreateResponse response;

    RoleJoinTask(RoleJoinCallback parent, RolesV2CreateResponse response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // A null list skips both the flag loop and the role selection, but is still passed to
        // addRoles.
        List<UserRole> roles = response.getRolesList();
        if (roles != null) {
            for (UserRole ur : roles) {
                // The key is the role id as decimal text, so role 42 sets preference "42" to true.
                CommonPrefs.putBoolean2(ur.getId() + "", true);
            }
        }

        CommonPrefs.putString2("avatar_url", parent.avatarUrl);
        ColorfulApplication.addRoles(roles);
        ColorfulApplication.setAvatars(response.getAvatars());

        if (roles != null && !roles.isEmpty()) {
            // Only the first returned role is selected; an empty list selects none.
            ColorfulApplication.selectRole(roles.get(0), false);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        // onPostExecute runs only after doInBackground returns, so the roles and avatars are
        // registered before the friend request is sent.
        parent.activity.sendFriendRequest(parent.interestId, parent.interestName,parent.operateType, true);
    }
}
