/*
 * Handles a tap on a role in a dialog list. It sends one sendRoleUpdate for the activity's current
 * role ids, carrying that role's image URL, nickname, sex and signature, then dismisses the
 * dialog.
 */
package im.velnetro.colorful.activity;

import android.view.View;
import android.widget.AdapterView;

import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.widget.dialog.CustomDialog;

import java.util.ArrayList;

class PersonalRoleItemClickListener implements AdapterView.OnItemClickListener {
    final EditPersonalInfoActivity activity;
    final ArrayList roles;
    final CustomDialog dialog;

    PersonalRoleItemClickListener(EditPersonalInfoActivity activity, ArrayList roles, CustomDialog dialog) {
        this.activity = activity;
        this.roles = roles;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The raw list is cast per item, so each element must be a UserRole and position must be a
        // valid index.
        UserRole role = (UserRole) roles.get(position);
        activity.sendRoleUpdate(activity.roleId, activity.roleIds, role.getImgPath(), null, role.getNickname(), role.getSex(), role.getSignature());
        dialog.dismiss();
    }
}
