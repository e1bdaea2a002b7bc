/*
 * Handles the "add picture post" item of a list dialog. It closes the dialog, logs an AddPicFeed
 * analytics event with count 1, then has AppUtils open a multi-image picker hosted by the feed
 * activity.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

class AddPicFeedClickListener implements View.OnClickListener {
    final FeedListActivity activity;
    final CommonListDialogBuilder dialog;

    AddPicFeedClickListener(FeedListActivity activity, CommonListDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        MobclickAgent.onEvent(activity, "AddPicFeed", null, 1);
        AppUtils.pickMultipleImages(activity, 9, 2);
    }
}
