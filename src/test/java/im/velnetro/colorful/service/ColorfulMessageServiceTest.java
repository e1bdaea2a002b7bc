package im.velnetro.colorful.service;

import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.velnetro.metallica.api.MetallicaApi;
import com.velnetro.metallica.protocol.MetallicaMessage.Message;
import com.velnetro.metallica.socket.MetallicaClient;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.activity.ChatActivity;
import im.velnetro.colorful.activity.MentionActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.MsgQueueObj;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.manager.ConversationManager;
import im.velnetro.colorful.db.manager.DbMessageManager;
import im.velnetro.colorful.queue.MessageQueueManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The chat service as the app runs it after login, against the gateway stand-in (stubs/server) on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorfulMessageServiceTest {
    @Rule
    public final Jobs jobs = new Jobs().withGateway();
    /** 头像通知任务(AsyncTask)在这里跑，测试结束前等它做完 */
    private final ExecutorService asyncTasks = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(asyncTasks);
    }

    @Test
    public void messageFromAnotherUserIsStoredAndALoginElsewhereKicksTheUserOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Jobs.login("tok", 1L, Jobs.localRole(11L, 1L, "小明"));
        String cid = ChatActivity.buildChannelId(2L, 21L, 1L, 11L);

        // 没连上时发出的消息留在队列里，进入connector后重发
        MetallicaClient friend = jobs.enter("2");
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
        waitFor("queue sent", () -> MessageQueueManager.getInstance().getMessages().isEmpty());

        // 好友发来的消息：建会话(未读1)，消息存进库
        BlockingQueue<Message> replies = new LinkedBlockingQueue<Message>();
        friend.request("chat.chatHandler.send", message(cid, 7L, 2L, 21L, "你好").toString(), replies::add);
        long id = replies.poll(5, TimeUnit.SECONDS).getBodyJson().getLong("id");
        waitFor("message stored", () -> DbMessageManager.getLatestMessageObjByChannelId(11L, cid) != null);
        MessageConversation conversation = ConversationManager.getConversationByChannelId2(11L, cid);
        assertEquals("小红", conversation.getName());
        assertEquals(1, conversation.getUnreadNumber());
        assertEquals("你好", conversation.getLatestMsgDesc());
        assertEquals(id, DbMessageManager.getLatestMessageObjByChannelId(11L, cid).id);
        assertEquals("你好", DbMessageManager.getLatestMessageObjByChannelId(11L, cid).content.body.text);

        // 同一帐号在别处登录：被踢，退出登录并打开提醒页面
        MetallicaClient elsewhere = jobs.enter("1");
        waitFor("kicked out", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MentionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(ColorfulApplication.getLoginToken());
        waitFor("disconnected", () -> MetallicaApi.Instance().getConnectorClient() == null);
        assertTrue(elsewhere.isConnected());
        elsewhere.close();
        friend.close();
        asyncTasks.shutdown();
        waitFor("avatar tasks done", asyncTasks::isTerminated);
    }

    /** 单聊文本消息，格式同 ChatActivity 发出的 */
    private static JSONObject message(String cid, long tempId, long uid, long roleId, String text) throws Exception {
        JSONObject sender = new JSONObject().put("uid", uid).put("roleID", roleId)
                .put("nick_name", uid == 2L ? "小红" : "小明").put("interestID", 3L);
        JSONObject body = new JSONObject().put("type", 1).put("text", text);
        return new JSONObject().put("scope", 1).put("content",
                new JSONObject().put("cid", cid).put("tempID", tempId).put("sender", sender).put("body", body));
    }
}
