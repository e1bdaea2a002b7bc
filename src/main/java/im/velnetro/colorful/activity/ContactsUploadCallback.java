package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.UsersContactsUploadResponse;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.LogUtil;

class ContactsUploadCallback extends ResponseCallback<UsersContactsUploadResponse> {
    final MainActivity activity;

    ContactsUploadCallback(MainActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(UsersContactsUploadResponse result) {
        super.onSuccess(result);
        if (result.isSuccess()) {
            // 记下已为哪个用户上传过通讯录
            CommonPrefs.putLong2("last_uid", ColorfulApplication.getLoginUserId());
        } else {
            LogUtil.info("mm", "userContacts = " + result.getMsg() + " code = " + result.getErrorCode());
        }
    }
}
