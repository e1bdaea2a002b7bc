package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.velnetro.api.domain.UserRole;
import com.velnetro.metallica.protocol.MetallicaMessage.Message;
import com.velnetro.metallica.socket.MetallicaClient;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.fragment.ContactsListFragment;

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

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 聊天界面“更多”里发位置和名片：选好的位置、选中好友的名片发给聊天的对方，也显示在聊天列表里
 */
@RunWith(RobolectricTestRunner.class)
public class ChatLocationCardJobTest {
    @Rule
    public final Jobs jobs = new Jobs().withGateway();
    private ActivityController<MainActivity> main;
    private ActivityController<ChatActivity> chatScreen;
    private MetallicaClient friend;
    private final BlockingQueue<Message> pushed = new LinkedBlockingQueue<Message>();

    @Before
    public void setUp() throws Exception {
        UserRole role = Jobs.localRole(11L, 1L, "小明");
        login("tok", 1L, role);
        Contact red = contact(21L, 2L, "小红");
        contact(31L, 3L, "小刚");
        friend = jobs.enter("2");
        friend.on("onMessage", pushed::add);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Jobs.startChat();
        Intent chat = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("from", 1)
                .putExtra("contact", red).putExtra("type", 1);
        chatScreen = Robolectric.buildActivity(ChatActivity.class, chat).setup();
        chatScreen.get().findViewById(R.id.chat_more_button).performClick();
    }

    @After
    public void tearDown() {
        chatScreen.pause().stop().destroy();
        main.pause().stop().destroy();
        friend.close();
    }

    @Test
    public void pickedLocationIsSentToTheFriend() throws Exception {
        ChatActivity chat = chatScreen.get();
        chat.findViewById(R.id.tvLocation).performClick();
        assertEquals(LocationSendActivity.class.getName(),
                shadowOf(chat).peekNextStartedActivityForResult().intent.getComponent().getClassName());
        // 地图是百度 SDK 的替身，没有地图上的位置：选位置页带着结果回来
        Jobs.answer(chat, new Intent().putExtra("lat", 30.25).putExtra("lng", 120.15).putExtra("location", "杭州市西湖区"));

        JSONObject body = pushed.poll(10, TimeUnit.SECONDS).getBodyJson().getJSONObject("content").getJSONObject("body");
        assertEquals(5, body.getInt("type"));
        assertEquals("杭州市西湖区", body.getJSONObject("location").getString("address"));
        assertEquals(30.25, body.getJSONObject("location").getDouble("latitude"), 0);
        assertEquals(120.15, body.getJSONObject("location").getDouble("longitude"), 0);
        assertEquals("杭州市西湖区", lastItemText(chat, R.id.tvLocationDetail));
    }

    @Test
    public void friendsCardPickedFromTheContactsIsSentToTheFriend() throws Exception {
        ChatActivity chat = chatScreen.get();
        chat.findViewById(R.id.tvCard).performClick();
        Intent pick = shadowOf(chat).peekNextStartedActivityForResult().intent;
        ContactSendActivity send = Robolectric.buildActivity(ContactSendActivity.class, pick).setup().get();
        ListView contacts = ((ContactsListFragment) send.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContactList)).listView;
        waitFor("contacts", () -> contacts.getAdapter() != null && position(contacts, "小刚") > 0);
        int at = position(contacts, "小刚");
        contacts.performItemClick(contacts.getAdapter().getView(at, null, contacts), at, at);
        ViewGroup buttons = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.llButtons);
        assertEquals("是", ((TextView) buttons.getChildAt(2)).getText().toString());
        buttons.getChildAt(2).performClick();
        assertTrue(send.isFinishing());
        Jobs.returnTo(chat, send);

        JSONObject body = pushed.poll(10, TimeUnit.SECONDS).getBodyJson().getJSONObject("content").getJSONObject("body");
        assertEquals(6, body.getInt("type"));
        assertEquals("小刚", body.getString("userNickname"));
        assertEquals(31L, body.getLong("rid"));
        assertEquals("小刚", lastItemText(chat, R.id.tvCardName));
    }

    /** 好友（服务器给的好友都有性别和等级） */
    private static Contact contact(long rid, long uid, String nickname) {
        return Jobs.contact(11L, uid, rid, nickname);
    }

    private static int position(ListView list, String name) {
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            TextView shown = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tvName);
            if (shown != null && name.equals(shown.getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    private static String lastItemText(ChatActivity chat, int textId) {
        ListView list = (ListView) chat.findViewById(R.id.chat_message_list);
        View item = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        return ((TextView) item.findViewById(textId)).getText().toString();
    }
}
