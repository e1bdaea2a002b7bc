/*
 * Button click handler for a ChatSettingActivity dialog that simply dismisses the
 * TextButtonsDialog it was built with, taking no other action.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class DismissDialogClickListener implements View.OnClickListener {

    final ChatSettingActivity activity;
    final TextButtonsDialog dialog;

    DismissDialogClickListener(ChatSettingActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
