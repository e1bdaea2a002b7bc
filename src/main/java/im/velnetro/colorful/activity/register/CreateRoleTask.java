/*
 * Finishes role creation for ChooseInterestActivity after the server accepted it. doInBackground
 * saves per-role flags, the avatar URL and, for registerType 0, the login username and its history
 * avatar, then updates the application's login state and selects the first returned role;
 * firstRole decides whether the roles replace the saved set or are added to it. onPostExecute, on
 * the UI thread, sets pendingCreate, closes progress, reports RESULT_OK, opens MainActivity and
 * finishes the activity.
 */
package im.velnetro.colorful.activity.register;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.response.RolesV2CreateResponse;

import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.HistoryAccountManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;

import java.util.List;

class CreateRoleTask extends AsyncTask<Object, Object, Object> {

    final CreateRolesCallback callback;
    final RolesV2CreateResponse response;

    CreateRoleTask(CreateRolesCallback callback, RolesV2CreateResponse response) {
        super();
        this.callback = callback;
        this.response = response;
    }

    @Override
    protected Object doInBackground(Object... params) {
        List<UserRole> roles = response.getRolesList();
        if (roles != null) {
            for (UserRole role : roles) {
                // Each role id, turned into a string key, is flagged true in CommonPrefs.
                CommonPrefs.putBoolean2("" + role.getId(), true);
            }
        }

        CommonPrefs.putString2("avatar_url", callback.activity.avatarUrl);
        if (callback.activity.registerType == 0) {
            CommonPrefs.putString2("login_username", callback.activity.username);
            // The username is read back from prefs right after being written, so the history entry
            // uses the stored value.
            HistoryAccountManager.updateUserImg(CommonPrefs.getString2("login_username", null), callback.activity.avatarUrl);
        }

        if (callback.activity.firstRole) {
            AppUtils.saveFirstLoginTime(System.currentTimeMillis());
            ColorfulApplication.setLoginUserId(callback.activity.uid);
            ColorfulApplication.saveUserRoles(roles);
        } else {
            ColorfulApplication.addRoles(roles);
        }

        ColorfulApplication.setAvatars(response.getAvatars());
        // The first role of the response becomes the selected one.
        ColorfulApplication.selectRole(roles.get(0), false);

        com.umeng.analytics.MobclickAgent.onEvent(callback.activity, "CreateRole", null, 1);
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        CreateRoleActivity.pendingCreate = true;
        callback.activity.dismissProgress();
        callback.activity.setResult(Activity.RESULT_OK);

        Intent intent = new Intent(callback.activity, MainActivity.class);
        callback.activity.startActivity(intent);

        callback.activity.finish();
    }
}
