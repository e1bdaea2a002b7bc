/*
 * Click handler for a dialog button on the phone manager screen that closes the dialog and does
 * nothing else.
 */
package im.velnetro.colorful.activity;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener3 implements View.OnClickListener {
    final PhoneManagerActivity activity;
    final Dialog dialog;

    CancelDialogListener3(PhoneManagerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
