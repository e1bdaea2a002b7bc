package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.createClub;
import static im.velnetro.colorful.Jobs.createRole;
import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.next;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velnetro.api.domain.Club;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.manager.ApplyFriendManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * 俱乐部的邀请和申请经聊天网关的系统消息到达对方的“新的朋友”：被邀请的好友接受后、创建者同意申请后，他是成员了
 */
@RunWith(RobolectricTestRunner.class)
public class ClubInviteJobTest {
    @Rule
    public final Jobs jobs = new Jobs().withGateway();

    /** 俱乐部信息页，等它从服务器读到资料 */
    private static ClubInfoActivity clubPage(Club club) throws InterruptedException {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ClubInfoActivity.class)
                .putExtra("type", 1).putExtra("apiCid", club.getId());
        ClubInfoActivity info = Robolectric.buildActivity(ClubInfoActivity.class, open).setup().get();
        TextView name = (TextView) info.findViewById(R.id.club_name_tv);
        waitFor("club profile", () -> name.length() > 0);
        return info;
    }

    /** 登录的用户打开应用：主界面启动聊天服务，连上网关后收到不在线时推给他的系统消息；然后打开“新的朋友” */
    private static ListView newFriends() throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class).setup();
        Jobs.startChat();
        long me = ColorfulApplication.getCurrentRole().getId();
        waitFor("system message kept", () -> !ApplyFriendManager.getInstance().getApplyFriends2(me).isEmpty());
        NewFriendsActivity screen = Robolectric.buildActivity(NewFriendsActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.lv);
        waitFor("new friends", () -> list.getAdapter().getCount() > 0);
        return list;
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void invitedFriendAcceptsAndIsAMember() throws Exception {
        UserRole owner = createRole("tok2", 2L, "老王");
        UserRole friend = createRole("tok", 1L, "小明");
        Club club = createClub("tok2", "西湖骑行团", 30.25, 120.15);

        // 老王在俱乐部信息页点“邀请”，在通讯录里选好友小明，确定
        login("tok2", 2L, owner);
        Jobs.contact(owner.getId(), 1L, friend.getId(), "小明");
        ClubInfoActivity info = clubPage(club);
        info.findViewById(R.id.invite_tv).performClick();
        ContactsChooseActivity choose = next(info, ContactsChooseActivity.class);
        ListView contacts = (ListView) choose.findViewById(R.id.section_list_view);
        waitFor("contacts", () -> contacts.getAdapter() != null && contacts.getChildCount() > 0);
        contacts.performItemClick(contacts.getChildAt(0), 0, 0);
        choose.findViewById(R.id.btnConfirm).performClick();
        waitFor("invited", choose::isFinishing);
        assertEquals("已发送邀请", ShadowToast.getTextOfLatestToast());

        // 小明打开应用：“新的朋友”里有老王的邀请，点“接受”
        login("tok", 1L, friend);
        ListView invitations = newFriends();
        View item = invitations.getAdapter().getView(0, null, invitations);
        assertEquals(Arrays.asList("老王", "邀请你加入俱乐部西湖骑行团", "接受"),
                Arrays.asList(text(item, R.id.tvName), text(item, R.id.tvActionDescr), text(item, R.id.tvStatus)));
        item.findViewById(R.id.tvStatus).performClick();
        waitFor("accepted", () -> text(invitations.getAdapter().getView(0, null, invitations), R.id.tvStatus).equals("已接受"));

        // 俱乐部信息页：小明是成员了
        ClubInfoActivity joined = clubPage(club);
        assertEquals("开始聊天", text(joined.getWindow().getDecorView(), R.id.club_info_bottom_tv));
        assertEquals("2人", text(joined.getWindow().getDecorView(), R.id.member_count));
    }

    @Test
    public void creatorAgreesToAnApplicationAndTheApplicantIsAMember() throws Exception {
        UserRole owner = createRole("tok2", 2L, "老王");
        UserRole applicant = createRole("tok", 1L, "小明");
        Club club = createClub("tok2", "西湖骑行团", 30.25, 120.15);

        // 小明在俱乐部信息页申请加入
        login("tok", 1L, applicant);
        ClubInfoActivity info = clubPage(club);
        info.findViewById(R.id.bottom_layout_rl).performClick();
        TextView bottom = (TextView) info.findViewById(R.id.club_info_bottom_tv);
        waitFor("applied", () -> bottom.getText().toString().equals("已申请"));

        // 老王打开应用：“新的朋友”里有小明的申请，点“同意”
        login("tok2", 2L, owner);
        ListView applications = newFriends();
        View item = applications.getAdapter().getView(0, null, applications);
        assertEquals(Arrays.asList("小明", "申请加入俱乐部 西湖骑行团", info.getString(R.string.agree)),
                Arrays.asList(text(item, R.id.tvName), text(item, R.id.tvActionDescr), text(item, R.id.tvStatus)));
        item.findViewById(R.id.tvStatus).performClick();
        waitFor("agreed", () -> text(applications.getAdapter().getView(0, null, applications), R.id.tvStatus)
                .equals(info.getString(R.string.already_agree)));

        // 俱乐部有两人了
        assertEquals("2人", text(clubPage(club).getWindow().getDecorView(), R.id.member_count));
    }
}
