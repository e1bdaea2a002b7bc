package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.response.ActivityGetJoinListResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.widget.LoadingFooterState;

class MemberListCallback extends ResponseCallback<ActivityGetJoinListResponse> {
    final ActivityMemberListActivity activity;

    MemberListCallback(ActivityMemberListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ActivityGetJoinListResponse response) {
        super.onSuccess(response);
        // 回应里没有报名者的字段，列表保持为空
        activity.ensureEmptyView();
        activity.footer.setState(LoadingFooterState.TheEnd);
    }
}
