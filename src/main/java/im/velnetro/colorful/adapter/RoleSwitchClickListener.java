/*
 * Click handler for one row of the role switch menu. It asks the adapter's fragment to change to
 * the captured role, passing true.
 */
package im.velnetro.colorful.adapter;

import android.view.View;

import com.velnetro.api.domain.UserRole;

class RoleSwitchClickListener implements View.OnClickListener {
    final RoleSwitchAdapter adapter;
    final UserRole role;

    RoleSwitchClickListener(RoleSwitchAdapter adapter, UserRole role) {
        this.adapter = adapter;
        this.role = role;
    }
    @Override
    public void onClick(View v) {
        adapter.fragment.changeRole(role, true);
    }
}
