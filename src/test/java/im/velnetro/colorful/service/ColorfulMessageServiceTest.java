package im.velnetro.colorful.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.velnetro.api.domain.UserRole;
import com.velnetro.metallica.api.MetallicaApi;
import com.velnetro.metallica.protocol.MetallicaMessage.Message;
import com.velnetro.metallica.socket.MetallicaClient;

import im.velnetro.colorful.activity.ChatActivity;
import im.velnetro.colorful.activity.MentionActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.MsgQueueObj;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.db.manager.DbMessageManager;
import im.velnetro.colorful.queue.MessageQueueManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.ChatGatewayServer;

/**
 * The chat service as the app runs it after login, against the gateway stand-in (stubs/server) on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorfulMessageServiceTest {
    private ChatGatewayServer server;
    /** 头像通知任务(AsyncTask)在这里跑，测试结束前等它做完 */
    private final ExecutorService asyncTasks = Executors.newSingleThreadExecutor();
    private String gateHost;
    private String gatePort;

    @Before
    public void setUp() throws Exception {
        server = new ChatGatewayServer(0, 0);
        server.start();
        gateHost = System.getProperty("metallica.gate.host");
        gatePort = System.getProperty("metallica.gate.port");
        System.setProperty("metallica.gate.host", server.getHost());
        System.setProperty("metallica.gate.port", String.valueOf(server.getGatePort()));
        ShadowPausedAsyncTask.overrideExecutor(asyncTasks);
    }

    @After
    public void tearDown() throws Exception {
        // 心跳定时器是进程级的：停掉它，免得以后的测试里它再去连接
        Field heartbeat = ColorfulMessageService.class.getDeclaredField("heartbeatTask");
        heartbeat.setAccessible(true);
        ((TimerTask) heartbeat.get(null)).cancel();
        MetallicaApi.Instance().closeAllClient();
        System.setProperty("metallica.gate.host", gateHost);
        System.setProperty("metallica.gate.port", gatePort);
        server.stop();
    }

    @Test
    public void messageFromAnotherUserIsStoredAndALoginElsewhereKicksTheUserOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserRole role = new UserRole();
        role.setId(11L);
        role.setUid(1L);
        role.setInterestId(3L);
        role.setNickname("小明");
        ColorfulApplication.setLoginToken("tok");
        ColorfulApplication.setLoginUserId(1L);
        ColorfulApplication.saveUserRoles(Collections.singletonList(role));
        ColorfulApplication.selectRole(role, true);
        String cid = ChatActivity.buildChannelId(2L, 21L, 1L, 11L);

        // 没连上时发出的消息留在队列里，进入connector后重发
        MetallicaClient friend = enter("2");
        BlockingQueue<Message> pushed = new LinkedBlockingQueue<Message>();
        friend.on("onMessage", pushed::add);
        MsgQueueObj queued = new MsgQueueObj();
        queued.setTempId(42L);
        queued.setMsgObj(message(cid, 42L, 1L, 11L, "在吗"));
        MessageQueueManager.getInstance().send(queued, null);

        // 登录后主页面启动服务；服务的心跳连上gate和connector
        ColorfulMessageService.startService(app);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ColorfulMessageService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(ColorfulMessageService.class, started).create().startCommand(0, 1);
        Message resent = pushed.poll(10, TimeUnit.SECONDS);
        assertEquals("在吗", resent.getBodyJson().getJSONObject("content").getJSONObject("body").getString("text"));
        waitFor(() -> MessageQueueManager.getInstance().getMessages().isEmpty());

        // 好友发来的消息：建会话(未读1)，消息存进库
        BlockingQueue<Message> replies = new LinkedBlockingQueue<Message>();
        friend.request("chat.chatHandler.send", message(cid, 7L, 2L, 21L, "你好").toString(), replies::add);
        long id = replies.poll(5, TimeUnit.SECONDS).getBodyJson().getLong("id");
        waitFor(() -> DbMessageManager.getLatestMessageObjByChannelId(11L, cid) != null);
        MessageConversation conversation = ConversationManager.getConversationByChannelId2(11L, cid);
        assertEquals("小红", conversation.getName());
        assertEquals(1, conversation.getUnreadNumber());
        assertEquals("你好", conversation.getLatestMsgDesc());
        assertEquals(id, DbMessageManager.getLatestMessageObjByChannelId(11L, cid).id);
        assertEquals("你好", DbMessageManager.getLatestMessageObjByChannelId(11L, cid).content.body.text);

        // 同一帐号在别处登录：被踢，退出登录并打开提醒页面
        MetallicaClient elsewhere = enter("1");
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MentionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(ColorfulApplication.getLoginToken());
        waitFor(() -> MetallicaApi.Instance().getConnectorClient() == null);
        assertTrue(elsewhere.isConnected());
        elsewhere.close();
        friend.close();
        asyncTasks.shutdown();
        waitFor(asyncTasks::isTerminated);
    }

    /** 单聊文本消息，格式同 ChatActivity 发出的 */
    private static JSONObject message(String cid, long tempId, long uid, long roleId, String text) throws Exception {
        JSONObject sender = new JSONObject().put("uid", uid).put("roleID", roleId)
                .put("nick_name", uid == 2L ? "小红" : "小明").put("interestID", 3L);
        JSONObject body = new JSONObject().put("type", 1).put("text", text);
        return new JSONObject().put("scope", 1).put("content",
                new JSONObject().put("cid", cid).put("tempID", tempId).put("sender", sender).put("body", body));
    }

    /** 另一台设备上的客户端：握手后以uid进入connector */
    private MetallicaClient enter(String uid) throws Exception {
        MetallicaClient client = new MetallicaClient(server.getHost(), server.getConnectorPort());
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

    /** 服务在socket线程上处理，再投递到主线程：边等边让主线程跑 */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
