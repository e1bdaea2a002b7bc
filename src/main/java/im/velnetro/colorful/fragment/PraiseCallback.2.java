package im.velnetro.colorful.fragment;

import android.content.Context;

import com.velnetro.api.domain.ActivityInfo;
import com.velnetro.api.response.ActivityPraiseResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.AppUtils;

class PraiseCallback extends ResponseCallback<ActivityPraiseResponse> {
    final LatestInfoFragment owner;
    final ActivityInfo activity;

    PraiseCallback(LatestInfoFragment fragment, Context context, ActivityInfo info) {
        super(context);
        owner = fragment;
        activity = info;
    }

    @Override
    public void onSuccess(ActivityPraiseResponse activityPraiseResponse) {
        super.onSuccess(activityPraiseResponse);
        owner.actionPending = false;
        if (activityPraiseResponse.isSuccess()) {
            activity.setIsPraise(Boolean.TRUE);
            activity.setPraiseNum(AppUtils.numberOrZero(activity.getPraiseNum()) + 1);
            if (owner.adapter != null) owner.adapter.notifyDataSetChanged();
        }
    }
}
