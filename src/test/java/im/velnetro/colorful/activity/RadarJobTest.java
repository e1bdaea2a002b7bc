package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.createRole;
import static im.velnetro.colorful.Jobs.locate;
import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.request.FriendsAcceptCall;
import com.velnetro.api.request.FriendsAcceptRequest;
import com.velnetro.api.request.LbsRadarUsersListCall;
import com.velnetro.api.request.LbsRadarUsersListRequest;
import com.velnetro.api.response.FriendsAcceptResponse;
import com.velnetro.api.response.LbsRadarUsersListResponse;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.net.RequestManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 雷达加朋友：一百米外也开着雷达的另一个角色出现在雷达上，点它看到昵称和"加好友"
 */
@RunWith(RobolectricTestRunner.class)
public class RadarJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    /** 雷达上出现的角色的昵称 */
    private static List<String> shown(LeidaActivity radar) {
        List<String> names = new ArrayList<String>();
        for (View avatar : radar.avatarViews) {
            if (avatar.getVisibility() == View.VISIBLE) {
                names.add(((TextView) avatar.findViewById(R.id.radar_roles_name_tv)).getText().toString());
            }
        }
        return names;
    }

    @Test
    public void anotherRoleScanningNearbyIsOnTheRadar() throws Exception {
        UserRole me = createRole("tok", 1L, "小明");
        UserRole her = createRole("tok2", 2L, "小红");
        // 小红在一百米外开着雷达
        LbsRadarUsersListRequest scan = new LbsRadarUsersListRequest("tok2");
        scan.setLat(30.2509);
        scan.setLng(120.15);
        AtomicReference<LbsRadarUsersListResponse> scanned = new AtomicReference<LbsRadarUsersListResponse>();
        RequestManager.addRequest(new LbsRadarUsersListCall(scan, scanned::set, null));
        waitFor("小红 scanning", () -> scanned.get() != null);

        // 小明在添加好友里点"雷达加朋友"
        login("tok", 1L, me);
        InsertFriendActivity insert = Robolectric.buildActivity(InsertFriendActivity.class).setup().get();
        insert.findViewById(R.id.leida_add_friend).performClick();
        ActivityController<LeidaActivity> controller = Robolectric.buildActivity(LeidaActivity.class,
                shadowOf(insert).getNextStartedActivity()).setup();
        LeidaActivity radar = controller.get();
        locate(30.25, 120.15);
        waitFor("小红 on the radar", () -> !shown(radar).isEmpty());
        assertEquals(List.of("小红"), shown(radar));

        for (View avatar : radar.avatarViews) {
            if (avatar.getVisibility() == View.VISIBLE) {
                avatar.performClick();
            }
        }
        assertEquals(View.VISIBLE, radar.findViewById(R.id.avatar_info_v).getVisibility());
        assertEquals("小红", ((TextView) radar.findViewById(R.id.tvName)).getText().toString());
        assertEquals("加好友", ((TextView) radar.findViewById(R.id.btnAdd)).getText().toString());

        // 点"加好友"：申请发给小红，她头像上的标记变成"等待验证"
        radar.findViewById(R.id.btnAdd).performClick();
        ImageView mark = (ImageView) radar.friendLayout.findViewWithTag(her.getId());
        waitFor("application sent", () -> mark.getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.icon_radar_wait, shadowOf(mark.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, radar.findViewById(R.id.avatar_info_v).getVisibility());
        FriendsAcceptRequest accept = new FriendsAcceptRequest("tok2");
        accept.setFriendsId(me.getId());
        accept.setVerifyCode("");
        AtomicReference<FriendsAcceptResponse> accepted = new AtomicReference<FriendsAcceptResponse>();
        RequestManager.addRequest(new FriendsAcceptCall(accept, accepted::set, null));
        waitFor("小红 accepts", () -> accepted.get() != null);
        assertTrue(accepted.get().getIsFriend());
        controller.pause().stop().destroy();
    }
}
