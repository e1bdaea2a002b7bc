/*
 * Applies a nickname search reply to the friend-search screen. Matches fill the results list and
 * show it; an empty result shows the no-match text instead.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.view.View;

import com.velnetro.api.response.RolesNicknameSearchResponse;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.LogUtil;

class NicknameSearchCallback extends ResponseCallback<RolesNicknameSearchResponse> {

    final InsertFriendActivity activity;

    NicknameSearchCallback(InsertFriendActivity _activity, Context context) {
        super(context);
        activity = _activity;
    }

    @Override
    public void onSuccess(RolesNicknameSearchResponse response) {
        super.onSuccess(response);

        // flagL is cleared on every reply, success or not, so the text watcher can start the next
        // search directly instead of deferring it.
        activity.flagL = false;
        // flagK is set by SearchTextWatcher2 while the input has text. If the input is emptied
        // before the reply arrives, the reply is only logged, the same as a failed one.
        if (response.isSuccess() && activity.flagK) {
            // Old results are cleared first, so each reply replaces the list instead of extending
            // it.
            activity.results.clear();
            activity.results.addAll(response.getRoles());

            if (activity.results.size() > 0) {
                activity.adapter.notifyDataSetChanged();

                activity.clearButtonView.setVisibility(View.GONE);
                activity.searchResultView.setVisibility(View.GONE);
                activity.listView.setVisibility(View.VISIBLE);
            } else {
                activity.searchResultView.setVisibility(View.VISIBLE);
                activity.searchResultView.setText(activity.getString(R.string.no_match_data));
                activity.listView.setVisibility(View.GONE);
            }
        } else {
            LogUtil.log("InsertFriendActivity", "msg = " + response.getMsg() + " submsg = " + response.getSubMsg() + " code = " + response.getErrorCode());
        }
    }
}
