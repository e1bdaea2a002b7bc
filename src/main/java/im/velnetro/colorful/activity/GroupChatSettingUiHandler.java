/*
 * Updates the group settings screen in response to numbered messages, then always refreshes the
 * member grid and shows settingView. What 1 sets the title with the member count when it is above
 * zero, applies the created group's name and scrolls to the top. What 2 hides progress and lowers
 * the count by one. What 3 redraws the title, and what 100 only hides progress.
 */
package im.velnetro.colorful.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class GroupChatSettingUiHandler extends Handler {

    final GroupChatSettingActivity activity;

    GroupChatSettingUiHandler(GroupChatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 1:
                if (this.activity.memberCount > 0) {
                    this.activity.setNavigationTitle("详情(" + this.activity.memberCount + "人)");
                }
                this.activity.updateGroupName(this.activity.createResult.channel_name);
                break;
            case 2:
                this.activity.dismissProgress();
                // Each such message removes one from the count, so 5 members become 4 and the
                // title shows 4.
                this.activity.memberCount = this.activity.memberCount - 1;
                this.activity.setNavigationTitle("详情(" + this.activity.memberCount + "人)");
                break;
            case 3:
                this.activity.setNavigationTitle("详情(" + this.activity.memberCount + "人)");
                break;
            case 100:
                this.activity.dismissProgress();
                break;
        }
        this.activity.memberAdapter.notifyDataSetChanged();
        this.activity.settingView.setVisibility(View.VISIBLE);
        // The scroll to the top waits until after settingView is made visible, and happens only
        // for what 1.
        if (msg.what == 1) {
            this.activity.rootScroll.scrollTo(0, 0);
        }
    }
}
