/*
 * Confirm button of the single-invite dialog on the phone invite screen: it hands the number and
 * nickname it was built with to inviteBySms, then closes the dialog.
 */
package im.velnetro.colorful.activity;

import android.app.Dialog;
import android.view.View;

class InviteClickListener implements View.OnClickListener {
    final PhoneInviteActivity activity;
    final String phoneNum;
    final String nickname;
    final Dialog dialog;

    InviteClickListener(PhoneInviteActivity activity, String phoneNum,
                        String nickname, Dialog dialog) {
        this.activity = activity;
        this.phoneNum = phoneNum;
        this.nickname = nickname;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        activity.inviteBySms(phoneNum, nickname);
        dialog.dismiss();
    }

}
