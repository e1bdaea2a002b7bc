/*
 * Sliding-menu closed listener that changeRole installs when relogin is set, so the role is
 * entered only after the menu finishes closing.
 */
package im.velnetro.colorful.fragment;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.velnetro.api.domain.UserRole;

class MenuClosedChangeRoleListener implements SlidingMenu.OnClosedListener {
	final UserRole role;

	final SlidingMenuLeftFragment fragment;

	MenuClosedChangeRoleListener(SlidingMenuLeftFragment fragment, UserRole role) {
		this.fragment = fragment;
		this.role = role;
	}

	@Override
	public void onClosed() {
		fragment.enterRole(role);
	}
}
