/*
 * Handles the "add text post" item of a list dialog. It closes the dialog, logs an AddTextFeed
 * analytics event and opens the publish screen for a result.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import im.velnetro.colorful.widget.dialog.CommonListDialogBuilder;

class AddTextFeedClickListener implements View.OnClickListener {
    final FeedListActivity activity;
    final CommonListDialogBuilder dialog;

    AddTextFeedClickListener(FeedListActivity activity, CommonListDialogBuilder dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        MobclickAgent.onEvent(activity, "AddTextFeed", null, 1);
        Intent intent = new Intent(activity, CirclePublishActivity.class);
        // These extras tell the publish screen where it was opened from and which club it posts
        // into, taken from the feed activity's clubId and clubLogo. Request code 1 lets the
        // activity match the result that comes back.
        intent.putExtra("from", "from_main_activity");
        intent.putExtra("club_id", activity.clubId);
        intent.putExtra("club_logo", activity.clubLogo);
        activity.startActivityForResult(intent, 1);
    }
}
