package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.createClub;
import static im.velnetro.colorful.Jobs.createRole;
import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.velnetro.api.domain.Club;
import com.velnetro.api.domain.UserRole;
import com.velnetro.api.request.ClubsMembersAcceptCall;
import com.velnetro.api.request.ClubsMembersAcceptRequest;
import com.velnetro.api.request.ClubsMembersApplyCall;
import com.velnetro.api.request.ClubsMembersApplyRequest;
import com.velnetro.api.response.ClubsMembersAcceptResponse;
import com.velnetro.api.response.ClubsMembersApplyResponse;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.net.RequestManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 移除成员：俱乐部创建者在成员列表里把一个成员移出俱乐部，列表和俱乐部人数里都没有他了
 */
@RunWith(RobolectricTestRunner.class)
public class RemoveClubMemberJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }

    @Test
    public void creatorRemovesAMemberWhoIsNoLongerListedOrCounted() throws Exception {
        UserRole owner = createRole("tok2", 2L, "老王");
        UserRole member = createRole("tok", 1L, "小明");
        Club club = createClub("tok2", "西湖骑行团", 30.25, 120.15);
        // 小明申请加入，老王同意（两人各自的请求）
        ClubsMembersApplyRequest apply = new ClubsMembersApplyRequest("tok");
        apply.setCid(club.getId());
        AtomicReference<ClubsMembersApplyResponse> applied = new AtomicReference<ClubsMembersApplyResponse>();
        RequestManager.addRequest(new ClubsMembersApplyCall(apply, applied::set, null));
        waitFor("applied", () -> applied.get() != null);
        ClubsMembersAcceptRequest accept = new ClubsMembersAcceptRequest("tok2");
        accept.setCid(club.getId());
        accept.setRid(member.getId());
        accept.setVerifyCode("");
        AtomicReference<ClubsMembersAcceptResponse> accepted = new AtomicReference<ClubsMembersAcceptResponse>();
        RequestManager.addRequest(new ClubsMembersAcceptCall(accept, accepted::set, null));
        waitFor("accepted", () -> accepted.get() != null);

        // 老王打开俱乐部信息页（我的俱乐部里点开），进成员列表
        login("tok2", 2L, owner);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ClubInfoActivity.class)
                .putExtra("type", 1).putExtra("apiCid", club.getId());
        ClubInfoActivity info = Robolectric.buildActivity(ClubInfoActivity.class, open).setup().get();
        TextView count = (TextView) info.findViewById(R.id.member_count);
        waitFor("profile", () -> count.getText().toString().equals("2人"));
        info.findViewById(R.id.club_member_ll).performClick();
        Intent membersIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        ClubMembersActivity members = Robolectric.buildActivity(ClubMembersActivity.class, membersIntent).setup().get();
        ListView list = (ListView) members.findViewById(R.id.club_members_list);
        waitFor("members", () -> list.getAdapter().getCount() == 2);
        assertEquals(Arrays.asList("老王", "小明"), names(list));

        // 点小明的“移除”，确认
        TextView kick = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.kick_tv);
        assertEquals("移除", kick.getText().toString());
        kick.performClick();
        ViewGroup buttons = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.llButtons);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (buttons.getChildAt(i) instanceof TextView && ((TextView) buttons.getChildAt(i)).getText().toString().equals("确定")) {
                buttons.getChildAt(i).performClick();
            }
        }
        waitFor("removed", () -> list.getAdapter().getCount() == 1);
        assertEquals(Collections.singletonList("老王"), names(list));
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());

        // 回到信息页：人数刷新为 1
        members.finish();
        Jobs.returnTo(info, members);
        waitFor("count refreshed", () -> count.getText().toString().equals("1人"));
    }
}
