package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.createRole;
import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.next;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.request.ClubsCreateCall;
import com.velnetro.api.request.ClubsCreateRequest;
import com.velnetro.api.request.ClubsMembersAcceptCall;
import com.velnetro.api.request.ClubsMembersAcceptRequest;
import com.velnetro.api.response.ClubsCreateResponse;
import com.velnetro.api.response.ClubsMembersAcceptResponse;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.net.RequestManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 加入俱乐部：搜到别人建的俱乐部，申请加入，创建者同意后出现在成员和“我的俱乐部”里，退出后不在了
 */
@RunWith(RobolectricTestRunner.class)
public class ClubMembershipJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    /** 列表每一项里 textId 显示的文字 */
    private static List<String> texts(ListView list, int textId) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** 通讯录“俱乐部”打开的我的俱乐部页，等它从服务器刷新 */
    private static ListView myClubs(UserRole me) throws Exception {
        Intent intent = new Intent(ColorfulApplication.getAppContext(), MyClubActivity.class)
                .putExtra("extra_title", "俱乐部").putExtra("id", me.getId());
        MyClubActivity clubs = Robolectric.buildActivity(MyClubActivity.class, intent).setup().get();
        ListView list = (ListView) clubs.findViewById(R.id.listView);
        waitFor("my clubs", () -> list.getEmptyView() != null);
        return list;
    }

    @Test
    public void acceptedMemberIsListedUntilLeaving() throws Exception {
        UserRole owner = createRole("tok2", 2L, "老王");
        UserRole me = createRole("tok", 1L, "小明");
        // 老王建俱乐部（建俱乐部页发出的请求）
        ClubsCreateRequest create = new ClubsCreateRequest("tok2");
        create.setClubName("西湖骑行团");
        create.setInterestId(3L);
        AtomicReference<ClubsCreateResponse> created = new AtomicReference<ClubsCreateResponse>();
        RequestManager.addRequest(new ClubsCreateCall(create, created::set, null));
        waitFor("club created", () -> created.get() != null);

        login("tok", 1L, me);

        // 搜到俱乐部，打开它的信息页，申请加入
        SearchClubActivity search = Robolectric.buildActivity(SearchClubActivity.class).setup().get();
        ListView found = (ListView) search.findViewById(R.id.club_list);
        ((EditText) search.findViewById(R.id.insert_search_et)).setText("西湖");
        waitFor("search result", () -> found.getAdapter().getCount() > 0);
        found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
        ClubInfoActivity info = next(search, ClubInfoActivity.class);
        Intent open = info.getIntent();
        TextView bottom = (TextView) info.findViewById(R.id.club_info_bottom_tv);
        waitFor("club profile", () -> bottom.getText().toString().equals(info.getString(R.string.apply_club)));
        info.findViewById(R.id.bottom_layout_rl).performClick();
        waitFor("applied", () -> bottom.getText().toString().equals("已申请"));
        assertFalse(texts(myClubs(me), R.id.club_name_tv).contains("西湖骑行团"));

        // 老王在“新的朋友”里同意（用他的令牌发出同一请求）
        ClubsMembersAcceptRequest accept = new ClubsMembersAcceptRequest("tok2");
        accept.setRid(me.getId());
        accept.setCid(open.getLongExtra("apiCid", 0));
        accept.setVerifyCode("");
        AtomicReference<ClubsMembersAcceptResponse> accepted = new AtomicReference<ClubsMembersAcceptResponse>();
        RequestManager.addRequest(new ClubsMembersAcceptCall(accept, accepted::set, null));
        waitFor("accepted", () -> accepted.get() != null);
        assertTrue(accepted.get().isSuccess());

        // 信息页再打开：是成员了，成员列表里有两人，我的俱乐部里有它
        ClubInfoActivity member = Robolectric.buildActivity(ClubInfoActivity.class, open).setup().get();
        TextView memberBottom = (TextView) member.findViewById(R.id.club_info_bottom_tv);
        waitFor("member profile", () -> memberBottom.getText().toString().equals("开始聊天"));
        assertEquals("2人", ((TextView) member.findViewById(R.id.member_count)).getText().toString());
        member.findViewById(R.id.club_member_ll).performClick();
        ClubMembersActivity members = next(member, ClubMembersActivity.class);
        ListView memberList = (ListView) members.findViewById(R.id.club_members_list);
        waitFor("members", () -> memberList.getAdapter().getCount() > 0);
        assertEquals(Arrays.asList("老王", "小明"), texts(memberList, R.id.tvName));
        assertEquals(Collections.singletonList("西湖骑行团"), texts(myClubs(me), R.id.club_name_tv));

        // 俱乐部设置里退出：我的俱乐部里没有了
        member.findViewById(R.id.navigationRightIcon).performClick();
        ClubDetailsActivity settings = next(member, ClubDetailsActivity.class);
        settings.findViewById(R.id.quit_club_btn).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.llButtons)).getChildAt(2).performClick();
        waitFor("left", settings::isFinishing);
        assertEquals(Collections.emptyList(), texts(myClubs(me), R.id.club_name_tv));
    }
}
