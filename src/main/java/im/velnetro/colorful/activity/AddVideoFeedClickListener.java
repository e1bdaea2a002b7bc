/*
 * Handles the "add video post" item of a list dialog. It closes the dialog, logs an AddVideoFeed
 * analytics event, then has AppUtils open a video picker hosted by the feed activity.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

class AddVideoFeedClickListener implements View.OnClickListener {
    final FeedListActivity activity;
    final CommonListDialogBuilder dialog;

    AddVideoFeedClickListener(FeedListActivity activity, CommonListDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        MobclickAgent.onEvent(activity, "AddVideoFeed", null, 1);
        AppUtils.pickVideo(activity, false, 3);
    }
}
