/*
 * Handles a successful ranking response for HofFragment. It keeps the data on the fragment, passes
 * it to the adapter when one exists, and ends the pull-to-refresh.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.request.runing.HOFResponse;

class HofCallback extends ResponseCallback<HOFResponse> {

    final HofFragment owner;

    HofCallback(HofFragment fragment,Context context) {
        super(context);
        owner = fragment;
    }

    @Override
    public void onSuccess(HOFResponse hofResponse) {
        super.onSuccess(hofResponse);
        // A response that reports failure leaves the previous list in place, but the refresh below
        // still completes, so the spinner does not stay on.
        if (hofResponse.isSuccess()) {
            owner.hofList = hofResponse.getData();
            if (owner.hofAdapter != null) {
                owner.hofAdapter.setRankList(owner.hofList);
            }
        }
        owner.refreshList.onRefreshComplete();

    }
}
