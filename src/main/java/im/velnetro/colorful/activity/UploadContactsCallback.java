package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.UsersContactsUploadResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.LogUtil;

class UploadContactsCallback extends ResponseCallback<UsersContactsUploadResponse> {

    final AddPhoneContactsActivity activity;

    UploadContactsCallback(AddPhoneContactsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(UsersContactsUploadResponse result) {
        super.onSuccess(result);
        if (result.isSuccess()) {
            // The logged-in user id is stored only after a successful upload, and then contacts
            // are synced.
            CommonPrefs.putLong2("last_uid", ColorfulApplication.getLoginUserId());
            activity.syncContacts();
        } else {
            // A failed upload is only logged. No id is stored and no sync starts.
            LogUtil.info("mm", "userContacts = " + result.getMsg() + " code = " + result.getErrorCode());
        }
    }
}
