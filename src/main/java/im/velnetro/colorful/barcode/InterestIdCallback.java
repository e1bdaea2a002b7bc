/*
 * Success handler for the interest lookup. It first hides the progress dialog. It opens the
 * interest screen only when the response is non-null, successful and carries an interest; any
 * other response shows the load-error dialog.
 */
package im.velnetro.colorful.barcode;

import android.content.Context;

import com.velnetro.api.response.InterestGetIdResponse;

import im.velnetro.colorful.network.ResponseCallback;

class InterestIdCallback extends ResponseCallback<InterestGetIdResponse> {

	final ScanResultHandler owner;
	InterestIdCallback(ScanResultHandler owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public void a(InterestGetIdResponse r) {
		super.a(r);
		owner.view.hideProgress();

		if (r != null && r.isSuccess() && r.getInterest() != null) {
			owner.view.onInterestResolved(r);
		} else {
			owner.view.showLoadError();
		}
	}
	
}
