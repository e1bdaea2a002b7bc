/*
 * Confirm button for changing a role's public setting. It dismisses the dialog, then passes the
 * role given at construction to the activity's updateRolePublic.
 */
package im.velnetro.colorful.activity;

import android.view.View;

import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

class RoleConfirmClickListener implements View.OnClickListener {

    final InsertFriendActivity activity;
    final TextButtonsDialog dialog;
    final UserRole role;

    RoleConfirmClickListener(InsertFriendActivity _activity, TextButtonsDialog _dialog,
                             UserRole _role) {
        activity = _activity;
        dialog = _dialog;
        role = _role;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.updateRolePublic(role);
    }
}
