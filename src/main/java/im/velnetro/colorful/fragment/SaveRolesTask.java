/*
 * Background step after a successful role creation. doInBackground saves a flag for each new role,
 * records the avatar URL, registers the roles and avatars with the application and selects the
 * first role. onPostExecute then, on the UI thread, marks the pending creation, hides the
 * progress, starts MainActivity, unlocks the current activity and finishes it.
 */
package im.velnetro.colorful.fragment;

import android.content.Intent;
import android.os.AsyncTask;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.response.RolesV2CreateResponse;

import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.activity.register.CreateRoleActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.manager.HistoryAccountManager;
import im.velnetro.colorful.util.CommonPrefs;

import java.util.List;

class SaveRolesTask extends AsyncTask<Object, Object, Object> {

    final CreateRoleCallback callback;
    final RolesV2CreateResponse response;

    SaveRolesTask(CreateRoleCallback callback, RolesV2CreateResponse response) {
        super();
        this.callback = callback;
        this.response = response;
    }

    @Override
    protected Object doInBackground(Object... e) {
        List<UserRole> roles = response.getRolesList();
        if (roles != null) {
            for (UserRole role : roles) {
                // The key is the role id as a string, so each created role gets its own true flag.
                CommonPrefs.putBoolean2("" + role.getId(), true);
            }
        }
        CommonPrefs.putString2("avatar_url", callback.avatarUrl);
        // The history entry is found by the saved login_username; if none is stored, null is
        // passed.
        HistoryAccountManager.updateUserImg(CommonPrefs
                .getString2("login_username", null), callback.avatarUrl);
        ColorfulApplication.addRoles(roles);
        ColorfulApplication.setAvatars(response.getAvatars());
        // Only the first returned role is selected; with an empty or null list, no role is
        // selected here.
        if (roles != null && !roles.isEmpty()) {
            ColorfulApplication.selectRole(roles.get(0), false);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        CreateRoleActivity.pendingCreate = true;
        callback.fragment.hideProgress();
        Intent intent = new Intent(callback.fragment.getActivity(), MainActivity.class);
        callback.fragment.startActivity(intent);
        ((MainActivity) callback.fragment.getActivity()).setClickable(true);
        ((MainActivity) callback.fragment.getActivity()).setSlidingEnabled(true);
        // The current activity is finished after a new MainActivity is launched, so the new one
        // takes its place.
        callback.fragment.getActivity().finish();
    }
}
