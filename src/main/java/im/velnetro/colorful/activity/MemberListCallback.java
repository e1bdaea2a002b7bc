package im.velnetro.colorful.activity;

import android.content.Context;
import android.widget.SimpleAdapter;

import com.velnetro.api.domain.JoinActivity;
import com.velnetro.api.response.ActivityGetJoinListResponse;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.widget.LoadingFooterState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class MemberListCallback extends ResponseCallback<ActivityGetJoinListResponse> {
    final ActivityMemberListActivity activity;

    MemberListCallback(ActivityMemberListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ActivityGetJoinListResponse response) {
        super.onSuccess(response);
        // 报名者的姓名和手机号
        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        if (response.getJoinList() != null) {
            for (JoinActivity join : response.getJoinList()) {
                Map<String, String> row = new HashMap<String, String>();
                row.put("name", join.getName());
                row.put("phone", join.getPhone());
                rows.add(row);
            }
        }
        activity.listView.setAdapter(new SimpleAdapter(activity, rows, R.layout.item_activity_member,
                new String[]{"name", "phone"}, new int[]{R.id.tvName, R.id.tvPhoneNumber}));
        activity.ensureEmptyView();
        activity.footer.setState(LoadingFooterState.TheEnd);
    }
}
