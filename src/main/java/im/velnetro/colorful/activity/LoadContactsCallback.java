/*
 * Handles the phone-contacts response for AddPhoneContactsActivity. It hides the progress overlay,
 * converts each contact into a LocalUserContacts, fills the activity's lists and refreshes its
 * adapter. A failed response is only logged.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.domain.UserContacts;
import com.velnetro.api.response.UsersContactsListResponse;

import im.velnetro.colorful.bean.LocalUserContacts;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.LogUtil;

class LoadContactsCallback extends ResponseCallback<UsersContactsListResponse> {
    
    final AddPhoneContactsActivity activity;
    
    LoadContactsCallback(AddPhoneContactsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(UsersContactsListResponse response) {
        super.onSuccess(response);
        activity.dismissProgress();
        if (response.isSuccess() && response.getContacts() != null) {
            for (UserContacts contacts : response.getContacts()) {
                // The Gson round trip turns the API object into the local bean by its matching
                // JSON fields.
                LocalUserContacts contacts2 = JsonUtils.gson.fromJson(JsonUtils.gson.toJson(contacts), LocalUserContacts.class);
                // Friends are appended and non-friends are inserted at index 0, so non-friends end
                // up first in reverse arrival order. For example, A friend, B not, C not gives [C,
                // B, A].
                if (contacts2.getIsFriend()) {
                    activity.phoneContacts.add(contacts2);
                } else {
                    activity.phoneContacts.add(0, contacts2);
                }
            }
            // The whole of phoneContacts is appended to contacts, so whatever phoneContacts
            // already held is copied again.
            activity.contacts.addAll(activity.phoneContacts);
            if (activity.contacts.size() == 0) {
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            LogUtil.log("mm","msg = " + response.getMsg() + " code = " + response.getErrorCode());
        }
    }
}
