/*
 * Handles the friend-list response during login. A non-empty list goes to a background
 * SaveContactsTask, which ends the login when it is done. An empty or null list ends the login at
 * once by dismissing progress and calling onLoginSuccess. A failed response gets only the base
 * ResponseCallback handling.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.domain.RoleFriend;
import com.velnetro.api.response.FriendsAllResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

class FriendsLoadCallback extends ResponseCallback<FriendsAllResponse> {
    final LoginActivity activity;

    FriendsLoadCallback(LoginActivity act, Context context, boolean showProgress) {
        super(context, showProgress);
        this.activity = act;
    }

    @Override
    public void onResponse(FriendsAllResponse friendsAllResponse) {
        super.onResponse(friendsAllResponse);
        if (friendsAllResponse.isSuccess()) {
            ArrayList contacts = new ArrayList<>();
            List<RoleFriend> friends = friendsAllResponse.getFriends();
            if (friends != null && friends.size() != 0) {
                SaveContactsTask task = new SaveContactsTask(this, friends, contacts);
                // The task is kept in activity.passwordTask, and the contacts list starts empty
                // for the task to fill.
                activity.passwordTask = task;
                AppUtils.executeAsyncTask(task, new Object[0]);
            } else {
                activity.dismissProgress();
                activity.onLoginSuccess();
            }
        }
    }
}
