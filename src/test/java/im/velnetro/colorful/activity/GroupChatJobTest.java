package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.next;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.velnetro.api.domain.UserRole;
import com.velnetro.metallica.protocol.MetallicaMessage.Message;
import com.velnetro.metallica.socket.MetallicaClient;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.manager.DbMessageManager;
import im.velnetro.colorful.fragment.ContactsListFragment;
import im.velnetro.colorful.fragment.ContactsPagerFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 群聊：从主界面“+”→发起群聊选两位好友建群，群里的话只到群成员；群详情列出成员，改名、保存到通讯录后在群聊列表里，
 * 在详情里加的好友收到群里的话；输入 @ 选提醒的人；删除并退出后群里没有了自己
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatJobTest {
    @Rule
    public final Jobs jobs = new Jobs().withGateway();
    private UserRole me;
    private ActivityController<MainActivity> main;
    private final List<MetallicaClient> clients = new ArrayList<MetallicaClient>();

    @Before
    public void setUp() throws Exception {
        me = Jobs.createRole("tok", 1L, "小明");
        login("tok", 1L, me);
        friend(2L, 21L, "小红");
        friend(3L, 31L, "小刚");
        friend(4L, 41L, "小李");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Jobs.startChat();
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        for (MetallicaClient client : clients) {
            client.close();
        }
    }

    @Test
    public void groupMadeFromTwoFriendsCarriesTextToItsMembersOnly() throws Exception {
        BlockingQueue<Message> red = pushes(enter("2"));
        BlockingQueue<Message> gang = pushes(enter("3"));
        MetallicaClient stranger = enter("5");
        BlockingQueue<Message> strangerPushes = pushes(stranger);

        ChatActivity chat = createGroup();
        assertEquals("小红、小刚", title(chat));
        ((EditText) chat.findViewById(R.id.chat_input_edit)).setText("周末去骑车");
        chat.findViewById(R.id.chat_send_button).performClick();
        JSONObject content = red.poll(10, TimeUnit.SECONDS).getBodyJson().getJSONObject("content");
        assertEquals("周末去骑车", content.getJSONObject("body").getString("text"));
        String cid = content.getString("cid");
        assertEquals(cid, gang.poll(10, TimeUnit.SECONDS).getBodyJson().getJSONObject("content").getString("cid"));
        waitFor("sent", () -> Boolean.TRUE.equals(DbMessageManager.getLatestMessageObjByChannelId(me.getId(), cid)
                .content.body.isSendingSuccess));

        // 群外的人只收到后来发给他的单聊
        String single = ChatActivity.buildChannelId(5L, 51L, 2L, 21L);
        clients.get(0).request("chat.chatHandler.send", new JSONObject().put("scope", 1).put("content", new JSONObject()
                .put("cid", single).put("body", new JSONObject().put("type", 1).put("text", "在吗"))).toString(), null);
        Message first = strangerPushes.poll(10, TimeUnit.SECONDS);
        assertEquals(single, first.getBodyJson().getJSONObject("content").getString("cid"));
    }

    @Test
    public void detailsListTheMembersAndTheGroupSavedToContactsIsInTheGroupList() throws Exception {
        ChatActivity chat = createGroup();
        GroupChatSettingActivity settings = settingsOf(chat);
        GridView grid = (GridView) settings.findViewById(R.id.m_gridView);
        assertEquals("详情(3人)", title(settings));
        assertEquals(Arrays.asList("小明", "小红", "小刚"), texts(grid, R.id.tvName).subList(0, 3));

        settings.findViewById(R.id.saveToContactPanel).performClick();
        waitFor("saved", () -> "已保存到通讯录".equals(ShadowToast.getTextOfLatestToast()));
        settings.findViewById(R.id.rlGroupChatName).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.input)).setText("周末骑行");
        rename.findViewById(R.id.button).performClick();
        TextView name = (TextView) settings.findViewById(R.id.tvGroupName);
        waitFor("renamed", () -> "周末骑行".equals(name.getText().toString()));

        // 通讯录“群聊”：保存的群以成员名列出，点开回到群聊
        ListView contacts = ((ContactsListFragment) ((ContactsPagerFragment) main.get().getFragmentAt(1)).fragments[1]).listView;
        waitFor("contacts loaded", () -> contacts.getAdapter() != null && contacts.getAdapter().getCount() > 2);
        contacts.performItemClick(contacts.getAdapter().getView(2, null, contacts), 2, 2);
        GroupChatListActivity groups = next(main.get(), GroupChatListActivity.class);
        ListView groupList = (ListView) groups.findViewById(R.id.group_list);
        waitFor("groups listed", () -> groupList.getAdapter().getCount() == 1
                && "周末骑行".equals(texts(groupList, R.id.group_name_tv).get(0)));
        groupList.performItemClick(groupList.getAdapter().getView(0, null, groupList), 0, 0);
        ChatActivity reopened = next(groups, ChatActivity.class);
        assertEquals(chat.channelId, reopened.channelId);

        // 长按“从通讯录移除”：群聊列表里没有了，再打开也没有
        groupList.getOnItemLongClickListener().onItemLongClick(groupList, null, 0, 0);
        TextView remove = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvText);
        assertEquals("从通讯录移除", remove.getText().toString());
        ((View) remove.getParent()).performClick();
        waitFor("removed", () -> groupList.getAdapter().getCount() == 0);
        contacts.performItemClick(contacts.getAdapter().getView(2, null, contacts), 2, 2);
        ListView againList = (ListView) next(main.get(), GroupChatListActivity.class).findViewById(R.id.group_list);
        waitFor("server answered", () -> againList.getEmptyView() != null);
        assertEquals(0, againList.getAdapter().getCount());
    }

    @Test
    public void friendAddedInTheDetailsGetsTheGroupsText() throws Exception {
        BlockingQueue<Message> li = pushes(enter("4"));
        ChatActivity chat = createGroup();
        GroupChatSettingActivity settings = settingsOf(chat);
        GridView grid = (GridView) settings.findViewById(R.id.m_gridView);
        grid.getAdapter().getView(3, null, grid).performClick(); // 成员后面的“+”
        ContactsChooseActivity choose = next(settings, ContactsChooseActivity.class);
        pick(choose, "小李");
        choose.findViewById(R.id.btnConfirm).performClick();
        waitFor("added", choose::isFinishing);
        Jobs.returnTo(settings, choose);
        waitFor("four members", () -> "详情(4人)".equals(title(settings)));
        assertEquals(Arrays.asList("小明", "小红", "小刚", "小李"), texts(grid, R.id.tvName).subList(0, 4));

        ((EditText) chat.findViewById(R.id.chat_input_edit)).setText("欢迎小李");
        chat.findViewById(R.id.chat_send_button).performClick();
        JSONObject content = li.poll(10, TimeUnit.SECONDS).getBodyJson().getJSONObject("content");
        assertEquals(chat.channelId, content.getString("cid"));
        assertEquals("欢迎小李", content.getJSONObject("body").getString("text"));
    }

    @Test
    public void typingAtListsTheOtherMembersAndThePickedOneIsMentioned() throws Exception {
        ChatActivity chat = createGroup();
        EditText input = (EditText) chat.findViewById(R.id.chat_input_edit);
        input.setText("@");
        GroupChatMemberListActivity members = next(chat, GroupChatMemberListActivity.class);
        ListView list = (ListView) members.findViewById(R.id.listView);
        waitFor("members", () -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 3);
        assertEquals(Arrays.asList("全体成员", "小红", "小刚"), texts(list, R.id.tvName));
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertTrue(members.isFinishing());
        Jobs.returnTo(chat, members);
        assertEquals("@小红 ", input.getText().toString());
    }

    @Test
    public void leavingTheGroupClosesItsChatAndTakesTheUserOutOfIt() throws Exception {
        MetallicaClient red = enter("2");
        ChatActivity chat = createGroup();
        GroupChatSettingActivity settings = settingsOf(chat);
        settings.findViewById(R.id.btnDelAndQuitGroup).performClick();
        ViewGroup buttons = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.llButtons);
        assertEquals("确定", ((TextView) buttons.getChildAt(2)).getText().toString());
        buttons.getChildAt(2).performClick();
        waitFor("left", settings::isFinishing);
        Jobs.returnTo(chat, settings);
        waitFor("chat closed", chat::isFinishing);

        BlockingQueue<Message> info = new LinkedBlockingQueue<Message>();
        red.request("chat.chatHandler.getChannelInfo", new JSONObject().put("cid", chat.channelId).toString(), info::add);
        JSONObject group = info.poll(10, TimeUnit.SECONDS).getBodyJson();
        assertEquals(2, group.getJSONArray("members").length());
        assertFalse(group.toString().contains("小明"));
    }

    /** 主界面“+”→发起群聊，选小红、小刚，确定：进入新群的聊天 */
    private ChatActivity createGroup() throws Exception {
        main.get().findViewById(R.id.navigationRightIcon).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.group_chat_v).performClick();
        ContactsChooseActivity choose = next(main.get(), ContactsChooseActivity.class);
        pick(choose, "小红", "小刚");
        choose.findViewById(R.id.btnConfirm).performClick();
        // 建群的回复在聊天连接的线程上直接打开群聊、关掉这页：等它时主线程不动，免得两个线程同时碰这页的界面
        for (int i = 0; i < 1000 && !choose.isFinishing(); i++) {
            Thread.sleep(10);
        }
        assertTrue("group created", choose.isFinishing());
        return next(choose, ChatActivity.class);
    }

    /** 在选联系人页里点选这些人 */
    private static void pick(ContactsChooseActivity choose, String... names) throws Exception {
        ListView list = (ListView) choose.findViewById(R.id.section_list_view);
        // 选中标记按 tag 在列表里找：等行排好
        waitFor("contacts", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3 && list.getChildCount() == 3);
        List<String> shown = texts(list, R.id.tvName);
        for (String name : names) {
            int i = shown.indexOf(name);
            list.performItemClick(list.getChildAt(i), i, i);
        }
    }

    private static GroupChatSettingActivity settingsOf(ChatActivity chat) throws Exception {
        chat.findViewById(R.id.navigationRightTextView).performClick();
        GroupChatSettingActivity settings = next(chat, GroupChatSettingActivity.class);
        waitFor("members shown", () -> title(settings).startsWith("详情("));
        return settings;
    }

    private MetallicaClient enter(String uid) throws Exception {
        MetallicaClient client = jobs.enter(uid);
        clients.add(client);
        return client;
    }

    private static BlockingQueue<Message> pushes(MetallicaClient client) {
        BlockingQueue<Message> pushed = new LinkedBlockingQueue<Message>();
        client.on("onMessage", pushed::add);
        return pushed;
    }

    private void friend(long uid, long rid, String nickname) {
        Jobs.contact(me.getId(), uid, rid, nickname);
    }

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.navigationTitle)).getText().toString();
    }

    /** 列表里（表头之后）每一项 textId 显示的字 */
    private static List<String> texts(AdapterView<?> list, int textId) {
        List<String> texts = new ArrayList<String>();
        int headers = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
        for (int i = headers; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            texts.add(((TextView) item.findViewById(textId)).getText().toString());
        }
        return texts;
    }
}
