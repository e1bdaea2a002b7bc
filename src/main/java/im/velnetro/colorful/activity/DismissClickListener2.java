/*
 * Click handler for a dialog button on the phone invite screen that only dismisses the dialog it
 * was built with.
 */
package im.velnetro.colorful.activity;

import android.app.Dialog;
import android.view.View;

class DismissClickListener2 implements View.OnClickListener {
    final PhoneInviteActivity activity;
    final Dialog dialog;

    DismissClickListener2(PhoneInviteActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
