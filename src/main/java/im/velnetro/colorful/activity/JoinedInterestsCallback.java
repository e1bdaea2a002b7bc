/*
 * Receives the user's joined interests, appends them to the activity's joinedWorlds list and
 * refreshes the list adapter.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.domain.Interest;
import com.velnetro.api.response.UserJoinedInterestsGetResponse;

import java.util.List;

import im.velnetro.colorful.network.ResponseCallback;

class JoinedInterestsCallback extends ResponseCallback<UserJoinedInterestsGetResponse> {

    final JoinedWorldListActivity activity;

    JoinedInterestsCallback(JoinedWorldListActivity _activity, Context context) {
        super(context);
        activity = _activity;
    }

    @Override
    public void onSuccess(UserJoinedInterestsGetResponse response) {
        super.onSuccess(response);

        if (response.isSuccess()) {
            List<Interest> interests = response.getList();
            // A missing list leaves the current entries as they are. New items are appended;
            // earlier ones are never replaced.
            if (interests != null) {
                activity.joinedWorlds.addAll(interests);

                // If no adapter exists yet, only the list is updated.
                if (activity.worldAdapter != null) {
                    activity.worldAdapter.notifyDataSetChanged();
                }
            }
		}
	}
}
