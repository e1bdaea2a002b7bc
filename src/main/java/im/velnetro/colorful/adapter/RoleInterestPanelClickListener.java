/*
 * Click handler for the edit-all control of a role group. It opens role editing with the first
 * role's profile fields and the ids of every role in the group, so the group must not be empty.
 */
package im.velnetro.colorful.adapter;

import android.view.View;

import com.velnetro.api.domain.UserRole;

import java.util.List;

class RoleInterestPanelClickListener implements View.OnClickListener {
    final RoleManageAdapter adapter;
    final List roles;
    final long[] roleIds;

    RoleInterestPanelClickListener(RoleManageAdapter adapter, List roles, long[] roleIds
    ) {
        this.adapter = adapter;
        this.roles = roles;
        this.roleIds = roleIds;
    }
    @Override
    public void onClick(View v) {
        adapter.startRoleEditWithIds((UserRole) roles.get(0), roleIds);
    }
}
