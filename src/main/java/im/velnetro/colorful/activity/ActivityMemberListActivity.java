package im.velnetro.colorful.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.velnetro.api.domain.ActivityInfo;
import com.velnetro.api.request.ActivityGetJoinListCall;
import com.velnetro.api.request.ActivityGetJoinListRequest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.EmptyViewUtils;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.LoadingFooter;
import im.velnetro.colorful.widget.LoadingFooterState;

/**
 * 活动的报名列表（obj：ActivityInfo）
 */
public class ActivityMemberListActivity extends NavigationBarActivity {

    ListView listView;
    LoadingFooter footer;

    final void ensureEmptyView() {
        if (listView.getEmptyView() == null) {
            View view = EmptyViewUtils.createEmptyView(mLayoutInflater, R.drawable.page_null_icon_find, "暂无报名");
            ((ViewGroup) listView.getParent()).addView(view);
            listView.setEmptyView(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_member_list);
        setNavigationTitle("报名列表");
        listView = (ListView) findViewById(R.id.lvActivityMember);
        footer = new LoadingFooter(this);
        listView.addFooterView(footer.getView());
        footer.setState(LoadingFooterState.Loading);

        ActivityInfo activityInfo = (ActivityInfo) JsonUtils.fromJson(getIntent().getStringExtra("obj"), ActivityInfo.class);
        ActivityGetJoinListRequest request = new ActivityGetJoinListRequest(ColorfulApplication.getLoginToken());
        request.setActivityId(activityInfo.getId());
        request.setIid(ColorfulApplication.getCurrentRole().getInterestId());
        request.setRid(ColorfulApplication.getCurrentRole().getId());
        request.setUid(ColorfulApplication.getLoginUserId());
        request.setPageNum(1);
        request.setPageSize(20);
        executeRequest(new ActivityGetJoinListCall(request, new MemberListCallback(this, this),
                new MemberListErrorCallback(this, this)), false);
    }
}
