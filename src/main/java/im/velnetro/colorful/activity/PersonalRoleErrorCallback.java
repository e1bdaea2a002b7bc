/*
 * Handles a network error for a role update. After the shared ErrorCallback handling, when the
 * request carried neither avatar nor name, it calls checkSexRadio with the sex that was sent,
 * matching the failure branch of PersonalInfoUpdateCallback.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class PersonalRoleErrorCallback extends ErrorCallback {
    final EditPersonalInfoActivity activity;
    final String avatarUrl;
    final String name;
    final int sex;

    PersonalRoleErrorCallback(EditPersonalInfoActivity activity, Context context, String avatarUrl, String name, int sex) {
        super(context);
        this.activity = activity;
        this.avatarUrl = avatarUrl;
        this.name = name;
        this.sex = sex;
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        if (avatarUrl == null && name == null) {
            activity.checkSexRadio(sex);
        }
    }
}
