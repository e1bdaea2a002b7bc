/*
 * Click handler for one interest tile in a role group. It opens role editing for the role at the
 * position captured when the tile was built.
 */
package im.velnetro.colorful.adapter;

import android.view.View;

import com.velnetro.api.domain.UserRole;

import java.util.List;

class RoleItemClickListener implements View.OnClickListener {
    final RoleManageAdapter adapter;
    final List roles;
    final int position;

    RoleItemClickListener(RoleManageAdapter adapter, List roles , int position) {
        this.adapter = adapter;
        this.roles = roles;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        adapter.startRoleEdit((UserRole) roles.get(position));
    }
}
