/*
 * Applies a successful like reply to the ActivityInfo it was given: marks it liked, adds one to
 * its count and redraws the list.
 */
package im.velnetro.colorful.fragment;

import android.content.Context;

import com.velnetro.api.domain.ActivityInfo;
import com.velnetro.api.response.ActivityPraiseResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

/**
 * 点赞成功的回调
 * 
 *
 */
class PraiseCallback extends ResponseCallback<ActivityPraiseResponse> {
	final ActivityInfo activity;
	final LatestInfoFragment owner;

	PraiseCallback(LatestInfoFragment owner, Context context, ActivityInfo activity) {
		super(context);
		this.owner = owner;
		this.activity = activity;
	}

	@Override
	public void a(ActivityPraiseResponse response) {
		super.a(response);
		// Cleared before the success check, so a failed reply also lets like and cancel-like be
		// sent again.
		owner.actionPending = false;
		if (response.isSuccess()) {
			activity.setIsPraise(true);
			// A count of 4 becomes 5.
			activity.setPraiseNum(AppUtils.numberOrZero(activity.getPraiseNum()).intValue() + 1);
			if(owner.adapter!=null){
				owner.adapter.notifyDataSetChanged();
			}

		}
	}
}
