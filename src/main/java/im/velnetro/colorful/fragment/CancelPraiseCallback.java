/*
 * Applies a successful cancel-like reply to the ActivityInfo this callback was created with, then
 * redraws the list.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.velnetro.api.domain.ActivityInfo;
import com.velnetro.api.response.ActivityCancelPraiseResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

class CancelPraiseCallback extends ResponseCallback<ActivityCancelPraiseResponse> {
	final LatestInfoFragment owner;

	final ActivityInfo info;

	CancelPraiseCallback(LatestInfoFragment owner, Context context, ActivityInfo info) {
        super(context);
        this.owner = owner;
        this.info = info;
    }

	@Override
	public void a(ActivityCancelPraiseResponse response) {
		super.a(response);
		// Cleared before the success check, so a failed reply also lets praiseActivity and
		// cancelPraise send again.
		owner.actionPending = false;
		if (response.isSuccess()) {
			info.setIsPraise(false);
			// Decrements the like count but never below 0: 5 becomes 4, while 0 stays 0.
			info.setPraiseNum(AppUtils.numberOrZero(info.getPraiseNum()).intValue() - 1 < 0 ? 0 : AppUtils.numberOrZero(info.getPraiseNum()).intValue() - 1);
			if(owner.adapter!=null){
				owner.adapter.notifyDataSetChanged();
			}
		}
	}
}
