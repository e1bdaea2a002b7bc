/*
 * Handles the reply to a club name search started by SearchClubActivity. It first clears the
 * in-flight flag. Then, if searching is still allowed, it replaces the shown clubs with the
 * results, or logs the message, sub-message and error code.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.ClubNameSearchResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.LogUtil;

// 搜索圈子回调
class ClubSearchCallback extends ResponseCallback<ClubNameSearchResponse> {
    final SearchClubActivity activity;

    ClubSearchCallback(SearchClubActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ClubNameSearchResponse response) {
        super.onSuccess(response);
        // This is cleared first, so the next text change starts a search at once instead of
        // posting a delayed one.
        activity.searching = false;

        // canSearch is false once the input has been emptied, so late results are dropped and the
        // cleared list stays empty.
        if (activity.canSearch) {
            if (!response.isSuccess()) {
                LogUtil.log("SearhClubActivity", "msg = " + response.getMsg() + " subMsg = " + response.getSubMsg() + " code = " + response.getErrorCode());
            } else {
                activity.clubs.clear();
                activity.clubs.addAll(response.getClubs());
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
