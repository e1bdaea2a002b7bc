/*
 * Item click listener for a role list shown in a CustomDialog on CreateRoleActivity: the clicked
 * position indexes the raw roles list, so the list order must match the adapter. The item, cast to
 * UserRole, goes to fillRoleInfo before the dialog closes.
 */
package im.velnetro.colorful.activity.register;

import android.view.View;
import android.widget.AdapterView;

import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.widget.dialog.CustomDialog;

import java.util.ArrayList;

class RoleItemClickListener implements AdapterView.OnItemClickListener {

    final CreateRoleActivity activity;
    final ArrayList roles;
    final CustomDialog dialog;

    RoleItemClickListener(CreateRoleActivity activity, ArrayList roles, CustomDialog dialog) {
        this.activity = activity;
        this.roles = roles;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UserRole role = (UserRole) roles.get(position);
        activity.fillRoleInfo(role);
        dialog.dismiss();
    }
}
