/*
 * Network-error handler for the interest lookup. After the base handling, it hides the progress
 * dialog and shows the load-error dialog.
 */
package im.velnetro.colorful.barcode;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;

class InterestIdErrorCallback extends ErrorCallback {

	final ScanResultHandler owner;
	InterestIdErrorCallback(ScanResultHandler owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public void a(VolleyError e) {
		super.a(e);
		owner.view.hideProgress();
		owner.view.showLoadError();
	}

}
