/*
 * Applies a successful role-creation response off the main thread. It marks each returned role id
 * as a true boolean preference, stores the avatar URL held by the creating callback, registers the
 * roles and avatars with the application, and selects the first role. Nothing runs on completion.
 */
package im.velnetro.colorful.activity;

import android.os.AsyncTask;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.response.RolesV2CreateResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.util.CommonPrefs;

import java.util.List;

class InterestAvatarTask extends AsyncTask<Object, Object, Object> {
    final InterestCreateCallback parent;
    final RolesV2CreateResponse response;

    InterestAvatarTask(InterestCreateCallback parent, RolesV2CreateResponse response) {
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
            // A list of two roles selects index 0; an empty list selects nothing.
            ColorfulApplication.selectRole(roles.get(0), false);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
    }
}
