/*
 * Finishes role creation in two phases. doInBackground records the new roles and avatar in
 * preferences, in the account history and in the application's role state. Then onPostExecute, on
 * the UI thread, sets the pending-create flag and returns to MainActivity. The avatar URL and the
 * activity to finish both come from the CreateRoleCallback that started the task.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.AsyncTask;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.response.RolesV2CreateResponse;

import im.velnetro.colorful.activity.register.CreateRoleActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.HistoryAccountManager;
import im.velnetro.colorful.util.CommonPrefs;

import java.util.List;

class CreateRoleTask extends AsyncTask<Object, Object, Object> {

    final CreateRoleCallback callback;
    final RolesV2CreateResponse response;

    CreateRoleTask(CreateRoleCallback _callback, RolesV2CreateResponse _response) {
        callback = _callback;
        response = _response;
    }

    @Override
    protected Object doInBackground(Object... arg0) {
        List<UserRole> rolesList = response.getRolesList();
        if (rolesList != null) {
            for (UserRole r : rolesList) {
                // Each returned role id is stored as a boolean key; for example, role 42 writes
                // key "42" = true.
                CommonPrefs.putBoolean2("" + r.getId(), true);
            }
        }

        CommonPrefs.putString2("avatar_url", callback.avatarUrl);
        HistoryAccountManager.updateUserImg(
                CommonPrefs.getString2("login_username", null),
                callback.avatarUrl);
        if (rolesList != null) {
            ColorfulApplication.addRoles(rolesList);
        }
        ColorfulApplication.setAvatars(response.getAvatars());
        // Only the first role is selected, and only when the list is non-empty, so get(0) cannot
        // fail.
        if (rolesList != null && !rolesList.isEmpty()) {
            ColorfulApplication.selectRole(rolesList.get(0), false);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        CreateRoleActivity.pendingCreate = true;

        Intent intent = new Intent(callback.activity, MainActivity.class);
        // CLEAR_TOP closes any activities above an existing MainActivity instead of stacking a new
        // one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        callback.activity.startActivity(intent);
        callback.activity.finish();
    }
}
