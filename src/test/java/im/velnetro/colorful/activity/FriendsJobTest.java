package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.next;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.velnetro.api.domain.UserRole;
import com.velnetro.api.request.FriendsAcceptCall;
import com.velnetro.api.request.FriendsAcceptRequest;
import com.velnetro.api.request.FriendsApplyCall;
import com.velnetro.api.request.FriendsApplyRequest;
import com.velnetro.api.response.FriendsAcceptResponse;
import com.velnetro.api.response.FriendsApplyResponse;
import com.velnetro.metallica.protocol.MetallicaMessage.Message;
import com.velnetro.metallica.socket.MetallicaClient;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.fragment.ContactsListFragment;
import im.velnetro.colorful.fragment.ContactsPagerFragment;
import im.velnetro.colorful.net.RequestManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 好友：别人的好友申请推送到“新的朋友”，接受后对方收到刷新好友的通知；自己的申请被接受后通讯录里有了对方；
 * 在通讯录里长按删除好友，对方也收到刷新好友的通知
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsJobTest {
    @Rule
    public final Jobs jobs = new Jobs().withGateway();
    private UserRole me;
    private UserRole red;
    private MetallicaClient redClient;
    private final BlockingQueue<Message> redPushes = new LinkedBlockingQueue<Message>();
    private ActivityController<MainActivity> main;
    private ListView contacts;

    @Before
    public void setUp() throws Exception {
        me = Jobs.createRole("tok", 1L, "小明");
        red = Jobs.createRole("tok2", 2L, "小红");
        login("tok", 1L, me);
        redClient = jobs.enter("2");
        redClient.on("onMessage", redPushes::add);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Jobs.startChat();
        contacts = ((ContactsListFragment) ((ContactsPagerFragment) main.get().getFragmentAt(1)).fragments[1]).listView;
        waitFor("contacts loaded", () -> contacts.getAdapter() != null);
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        redClient.close();
    }

    @Test
    public void applicationIsPushedToNewFriendsAndAcceptingItRefreshesTheApplicantsFriends() throws Exception {
        apply("tok2", me.getId(), "我是小红");

        // 通讯录“新的朋友”显示一个新申请；点开是小红的申请，接受
        waitFor("new friend tip", () -> "1".equals(((TextView) contacts.getAdapter().getView(1, null, contacts)
                .findViewById(R.id.new_friend_tip_iv)).getText().toString()));
        contacts.performItemClick(contacts.getAdapter().getView(1, null, contacts), 1, 1);
        NewFriendsActivity newFriends = next(main.get(), NewFriendsActivity.class);
        ListView applications = (ListView) newFriends.findViewById(R.id.lv);
        waitFor("application shown", () -> applications.getAdapter().getCount() == 1);
        View item = applications.getAdapter().getView(0, null, applications);
        assertEquals("小红", ((TextView) item.findViewById(R.id.tvName)).getText().toString());
        assertEquals("我是小红", ((TextView) item.findViewById(R.id.tvActionDescr)).getText().toString());
        item.findViewById(R.id.tvStatus).performClick();

        JSONObject refresh = systemMessage(redPushes.poll(10, TimeUnit.SECONDS), 30012);
        assertEquals(red.getId().longValue(), refresh.getJSONObject("refreshFriendList").getLong("rid"));
        waitFor("friend in contacts", () -> names(contacts).contains("小红"));
    }

    @Test
    public void acceptedApplicationBringsTheFriendIntoTheContacts() throws Exception {
        apply("tok", red.getId(), "我是小明");
        assertEquals("小明", systemMessage(redPushes.poll(10, TimeUnit.SECONDS), 30001)
                .getJSONObject("applyFriend").getString("nickname"));
        accept("tok2", me.getId());
        waitFor("friend in contacts", () -> names(contacts).contains("小红"));
    }

    @Test
    public void friendDeletedByLongPressLeavesTheContactsOfBoth() throws Exception {
        apply("tok", red.getId(), "我是小明");
        accept("tok2", me.getId());
        waitFor("friend in contacts", () -> names(contacts).contains("小红"));
        redPushes.clear();

        int at = names(contacts).indexOf("小红") + contacts.getHeaderViewsCount();
        contacts.getOnItemLongClickListener().onItemLongClick(contacts, contacts.getAdapter().getView(at, null, contacts), at, at);
        ViewGroup buttons = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.llButtons);
        assertEquals("确定", ((TextView) buttons.getChildAt(2)).getText().toString());
        buttons.getChildAt(2).performClick();
        waitFor("friend gone", () -> !names(contacts).contains("小红"));

        JSONObject refresh = systemMessage(redPushes.poll(10, TimeUnit.SECONDS), 30012);
        assertEquals(red.getId().longValue(), refresh.getJSONObject("refreshFriendList").getLong("rid"));
        assertFalse(names(contacts).contains("小红"));
    }

    /** 用户（令牌 token）在自己的 App 里向角色 rid 发好友申请 */
    private static void apply(String token, long rid, String message) throws Exception {
        FriendsApplyRequest request = new FriendsApplyRequest(token);
        request.setApplyId(rid);
        request.setMessage(message);
        AtomicReference<FriendsApplyResponse> applied = new AtomicReference<FriendsApplyResponse>();
        RequestManager.addRequest(new FriendsApplyCall(request, applied::set, null));
        waitFor("applied", () -> applied.get() != null && applied.get().isSuccess());
    }

    /** 用户（令牌 token）在自己的 App 里接受角色 rid 的申请 */
    private static void accept(String token, long rid) throws Exception {
        FriendsAcceptRequest request = new FriendsAcceptRequest(token);
        request.setFriendsId(rid);
        request.setVerifyCode("");
        AtomicReference<FriendsAcceptResponse> accepted = new AtomicReference<FriendsAcceptResponse>();
        RequestManager.addRequest(new FriendsAcceptCall(request, accepted::set, null));
        waitFor("accepted", () -> accepted.get() != null && accepted.get().isSuccess());
    }

    /** 推送来的系统消息：它的 syscode，返回它的 arguments */
    private static JSONObject systemMessage(Message pushed, int syscode) throws Exception {
        JSONObject content = pushed.getBodyJson().getJSONObject("content");
        assertEquals(syscode, content.getInt("syscode"));
        return content.getJSONObject("arguments");
    }

    /** 通讯录里（表头之后）每一项的名字 */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<String>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tvName)).getText().toString());
        }
        return names;
    }
}
