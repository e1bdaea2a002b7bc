/*
 * Success handler for the role lookup. It first hides the progress dialog. It opens the role
 * screen only when the response is non-null, successful and carries role scan info; any other
 * response shows the load-error dialog.
 */
package im.velnetro.colorful.barcode;

import android.content.Context;

import com.velnetro.api.response.UsersRoleScanIdResponse;

import im.velnetro.colorful.network.ResponseCallback;

class RoleIdCallback extends ResponseCallback<UsersRoleScanIdResponse> {

	final ScanResultHandler owner;
	RoleIdCallback(ScanResultHandler owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public void a(UsersRoleScanIdResponse r) {
		super.a(r);
		owner.view.hideProgress();

		if (r != null && r.isSuccess() && r.getRoleScanInfo() != null) {
			owner.view.onRoleResolved(r);
		} else {
			owner.view.showLoadError();
		}
	}
	
}
