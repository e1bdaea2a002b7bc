package im.velnetro.colorful.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.domain.ArticleModule;
import com.velnetro.api.domain.Interest;
import com.velnetro.api.domain.UserRole;
import com.velnetro.metallica.api.MetallicaApi;
import com.velnetro.metallica.protocol.MetallicaMessage.Message;
import com.velnetro.metallica.socket.MetallicaClient;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.db.manager.DbContactManager;
import im.velnetro.colorful.service.ColorfulMessageService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.ApiServer;
import server.ChatGatewayServer;

/**
 * 用户在聊天界面给好友发一句话，好友收到后回复；回复显示在聊天列表里，会话带着最新的话列在消息页
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {
    private ApiServer api;
    private ChatGatewayServer gateway;
    /** 读消息、头像通知等 AsyncTask 在这里跑 */
    private final ExecutorService asyncTasks = Executors.newSingleThreadExecutor();
    private String gateHost;
    private String gatePort;

    @Before
    public void setUp() throws Exception {
        api = new ApiServer(0);
        api.start();
        BaseRequest.setBaseUrl("http://127.0.0.1:" + api.getPort());
        gateway = new ChatGatewayServer(0, 0);
        gateway.start();
        gateHost = System.getProperty("metallica.gate.host");
        gatePort = System.getProperty("metallica.gate.port");
        System.setProperty("metallica.gate.host", gateway.getHost());
        System.setProperty("metallica.gate.port", String.valueOf(gateway.getGatePort()));
        ShadowPausedAsyncTask.overrideExecutor(asyncTasks);

        UserRole role = new UserRole();
        role.setId(11L);
        role.setUid(1L);
        role.setInterestId(3L);
        role.setInterestName("骑行");
        role.setNickname("小明");
        role.setType(1);
        Interest interest = new Interest();
        interest.setInterestId(3L);
        interest.setInterestName("骑行");
        interest.setThroughShowType(0L);
        interest.setThroughTimeOut(0L);
        interest.setOperateType(0);
        ArticleModule module = new ArticleModule();
        module.setModuleId(1);
        module.setModuleName("资讯");
        module.setModuleType(1);
        interest.setModules(Collections.singletonList(module));
        role.setInterest(interest);
        ColorfulApplication.setLoginToken("tok");
        ColorfulApplication.setLoginUserId(1L);
        ColorfulApplication.saveUserRoles(Collections.singletonList(role));
        ColorfulApplication.selectRole(role, true);
    }

    @After
    public void tearDown() throws Exception {
        // 心跳定时器是进程级的：停掉它，免得以后的测试里它再去连接
        Field heartbeat = ColorfulMessageService.class.getDeclaredField("heartbeatTask");
        heartbeat.setAccessible(true);
        TimerTask task = (TimerTask) heartbeat.get(null);
        if (task != null) {
            task.cancel();
        }
        MetallicaApi.Instance().closeAllClient();
        System.setProperty("metallica.gate.host", gateHost);
        System.setProperty("metallica.gate.port", gatePort);
        gateway.stop();
        BaseRequest.setBaseUrl(System.getProperty("velnetro.api.url"));
        api.stop();
        asyncTasks.shutdownNow();
    }

    @Test
    public void sentTextReachesTheFriendWhoseReplyIsShownAndTheConversationListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Contact friendContact = new Contact();
        friendContact.setId(21L);
        friendContact.setMyRoleId(11L);
        friendContact.setUserId(2L);
        friendContact.setNickename("小红");
        friendContact.setInterestId(3L);
        DbContactManager.getInstance().saveContact2(friendContact);
        MetallicaClient friend = enter("2");
        BlockingQueue<Message> pushed = new LinkedBlockingQueue<Message>();
        friend.on("onMessage", pushed::add);

        // 主界面启动聊天服务；服务的心跳连上 gate 和 connector
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ColorfulMessageService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(ColorfulMessageService.class, started).create().startCommand(0, 1);
        waitFor("connected", ColorfulMessageService::isConnected2);

        // 从好友的主页进入聊天（同 ProfileFragment 的“聊天”），输入并发送
        main.pause();
        Intent chat = new Intent(app, ChatActivity.class).putExtra("from", 1).putExtra("contact", friendContact)
                .putExtra("type", 1);
        ActivityController<ChatActivity> chatScreen = Robolectric.buildActivity(ChatActivity.class, chat).setup();
        ChatActivity screen = chatScreen.get();
        ((EditText) screen.findViewById(R.id.chat_input_edit)).setText("周末骑车吗");
        screen.findViewById(R.id.chat_send_button).performClick();
        Message received = pushed.poll(10, TimeUnit.SECONDS);
        assertNotNull(received);
        JSONObject content = received.getBodyJson().getJSONObject("content");
        assertEquals("周末骑车吗", content.getJSONObject("body").getString("text"));

        // 好友回复：显示在聊天列表最后
        String cid = content.getString("cid");
        assertEquals(ChatActivity.buildChannelId(2L, 21L, 1L, 11L), cid);
        friend.request("chat.chatHandler.send", reply(cid, "好啊，去西湖").toString(), null);
        final ListView messages = (ListView) screen.findViewById(R.id.chat_message_list);
        waitFor("reply shown", () -> messages.getAdapter().getCount() - messages.getHeaderViewsCount() >= 2);
        assertEquals("好啊，去西湖", lastItemText(messages, R.id.tv_chatcontent));

        // 回到主界面：消息页列着这个会话，显示最新的话
        chatScreen.pause().stop();
        main.resume();
        shadowOf(Looper.getMainLooper()).idle();
        final ListView conversations = (ListView) main.get().findViewById(R.id.conversation_list);
        waitFor("conversation listed", () -> conversations.getAdapter().getCount() > 0);
        assertEquals(1, conversations.getAdapter().getCount());
        View item = conversations.getAdapter().getView(0, null, conversations);
        assertEquals("小红", ((TextView) item.findViewById(R.id.tvName)).getText().toString());
        assertEquals("好啊，去西湖", ((TextView) item.findViewById(R.id.tvContent)).getText().toString());
        chatScreen.destroy();
        main.pause().stop().destroy();
        friend.close();
    }

    /** 好友发的单聊文本，格式同 ChatActivity 发出的 */
    private static JSONObject reply(String cid, String text) throws Exception {
        JSONObject sender = new JSONObject().put("uid", 2L).put("roleID", 21L).put("nick_name", "小红").put("interestID", 3L);
        JSONObject body = new JSONObject().put("type", 1).put("text", text);
        return new JSONObject().put("scope", 1).put("content",
                new JSONObject().put("cid", cid).put("tempID", 7L).put("sender", sender).put("body", body));
    }

    /** 好友的客户端：握手后以 uid 进入 connector */
    private MetallicaClient enter(String uid) throws Exception {
        MetallicaClient client = new MetallicaClient(gateway.getHost(), gateway.getConnectorPort());
        CountDownLatch shaken = new CountDownLatch(1);
        client.setOnHandshakeSuccessHandler(data -> shaken.countDown());
        client.connect();
        assertTrue(shaken.await(5, TimeUnit.SECONDS));
        BlockingQueue<Message> replies = new LinkedBlockingQueue<Message>();
        client.request("connector.entryHandler.enter", new JSONObject().put("uid", uid).put("token", "tok").toString(),
                replies::add);
        assertEquals(200, replies.poll(5, TimeUnit.SECONDS).getBodyJson().getInt("code"));
        return client;
    }

    private static String lastItemText(ListView list, int textId) {
        View item = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        return ((TextView) item.findViewById(textId)).getText().toString();
    }

    /** 服务在 socket 线程上处理，再投递到主线程：边等边让主线程跑，最多 10 秒 */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what);
    }
}
