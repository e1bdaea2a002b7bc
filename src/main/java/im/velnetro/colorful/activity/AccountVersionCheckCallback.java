/*
 * Handles the reply to an app version check for AccountManageActivity and writes the result into
 * that activity's fields. When the server reports an update, it shows the new-version marker view
 * and stores the newest version. Otherwise it shows a toast saying the app is current, but only
 * when the caller asked for it.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.view.View;

import com.velnetro.api.response.AppVersionCheckResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;

//检查版本
class AccountVersionCheckCallback extends ResponseCallback<AppVersionCheckResponse> {
    final AccountManageActivity activity;
    /**
     * When false, a reply with no update produces no feedback at all.
     */
    final boolean showIfLatest;

    AccountVersionCheckCallback(AccountManageActivity activity, Context context, boolean show) {
        super(context);
        this.activity = activity;
        this.showIfLatest = show;
    }

    @Override
    public void onSuccess(AppVersionCheckResponse response) {
        super.onSuccess(response);
        // A failed response leaves hasNewVersion and latestVersion unchanged, so any earlier
        // values remain.
        if (response.isSuccess()) {
            activity.hasNewVersion = response.getIsUpdate();
            if (activity.hasNewVersion) {
                activity.findViewById(R.id.new_version_tv).setVisibility(View.VISIBLE);
                activity.latestVersion = response.getAppNewVersion();
            } else {
                if (showIfLatest) {
                    AppUtils.showToastSafe(activity.getApplicationContext(), "当前版本为最新版本");
                }
            }
        }
    }
}
