/*
 * Error callback for the role-change request that, after calling the superclass's a, re-sends the
 * same role change through the fragment while its retry count is below 3.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.network.ErrorCallback;

class ChangeRoleErrorListener extends ErrorCallback {
	final UserRole role;

	final SlidingMenuLeftFragment fragment;

	ChangeRoleErrorListener(SlidingMenuLeftFragment fragment, Context context, boolean show, UserRole role) {
		super(context, show);
		this.fragment = fragment;
		this.role = role;
	}

	@Override
	public void a(VolleyError error) {
		super.a(error);
		// changeRole resets retryCount to 0 and the first send makes it 1, so errors re-send at
		// counts 1 and 2 and stop at 3.
		if (fragment.retryCount < 3) {
			fragment.requestRoleChange(role);
		}
	}
}
