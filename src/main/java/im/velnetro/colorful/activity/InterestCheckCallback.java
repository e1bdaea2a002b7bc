/*
 * Handles the server's answer on whether a role may be created in an interest. It clears the
 * progress indicator, then either enters the interest or offers a purchase.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.RolesValidateCreateResponse;

import im.velnetro.colorful.network.ResponseCallback;

class InterestCheckCallback extends ResponseCallback<RolesValidateCreateResponse> {

    final ScanInterestInfoActivity activity;
    final long interestId;

    InterestCheckCallback(ScanInterestInfoActivity activity, Context context, long interestId) {
        super(context);
        this.activity = activity;
        this.interestId = interestId;
    }

    @Override
    public void onResponse(RolesValidateCreateResponse response) {
        super.onResponse(response);
        // Progress is dismissed before the success check, so it also closes when the response
        // reports failure.
        activity.dismissProgress();
        if (response.isSuccess()) {
            // True enters the interest id kept from construction and false shows the purchase
            // dialog; an unsuccessful response does neither.
            if (response.getIsCreate()) {
                activity.enterInterest(interestId);
            } else {
                activity.showPurchaseDialog();
            }
        }
    }
}
