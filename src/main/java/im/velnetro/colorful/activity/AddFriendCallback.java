package im.velnetro.colorful.activity;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.velnetro.api.domain.UserContacts;
import com.velnetro.api.response.FriendsApplyResponse;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.BroadcastSender;

class AddFriendCallback extends ResponseCallback<FriendsApplyResponse> {

    final AddPhoneContactsActivity activity;
    final UserContacts contacts;

    AddFriendCallback(AddPhoneContactsActivity activity, Context context, UserContacts contacts) {
        super(context);
        this.activity = activity;
        this.contacts = contacts;
    }

    @Override
    public void onSuccess(FriendsApplyResponse result) {
        super.onSuccess(result);
        // A response that is not successful is ignored here: no toast, no data change and no UI
        // update.
        if (result.isSuccess()) {
            // Rows are tagged with the contact rid. The result is null when that row is not on
            // screen, and then only the data flag changes.
            TextView textView = (TextView) activity.contactList.findViewWithTag(contacts.getRid());
            contacts.setIsFriend(true);//加好友成功，修改数据源
            if (textView != null) {
                textView.setText("已添加");
                textView.setTextColor(activity.getResources().getColor(R.color.navigation_text_no_click));
                textView.setEnabled(false);
                textView.setBackgroundColor(Color.TRANSPARENT);
            }
            AppUtils.showToastSafe(activity.getApplicationContext(), "添加好友成功");
            // Analytics event and update broadcast are sent only after a successful request.
            MobclickAgent.onEvent(activity, "Follow", null, 1);
            BroadcastSender.broadcastMeUpdate();
        }
    }
}
