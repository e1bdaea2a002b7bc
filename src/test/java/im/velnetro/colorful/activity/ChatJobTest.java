package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velnetro.api.domain.UserRole;
import com.velnetro.metallica.protocol.MetallicaMessage.Message;
import com.velnetro.metallica.socket.MetallicaClient;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.bean.MessageBody;
import im.velnetro.colorful.bean.MessageObj;
import im.velnetro.colorful.callback.MessageListener;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.service.ColorfulMessageService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;


/**
 * 用户在聊天界面给好友发一句话，好友收到后回复；回复显示在聊天列表里，会话带着最新的话列在消息页
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {
    @Rule
    public final Jobs jobs = new Jobs().withGateway();

    @Before
    public void setUp() {
        UserRole role = Jobs.localRole(11L, 1L, "小明");
        role.setType(1);
        login("tok", 1L, role);
    }

    @Test
    public void sentTextReachesTheFriendWhoseReplyIsShownAndTheConversationListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Contact friendContact = Jobs.contact(11L, 2L, 21L, "小红");
        MetallicaClient friend = jobs.enter("2");
        BlockingQueue<Message> pushed = new LinkedBlockingQueue<Message>();
        friend.on("onMessage", pushed::add);

        // 主界面启动聊天服务；服务的心跳连上 gate 和 connector
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Jobs.startChat();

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

        // 从消息页再打开这个会话：两句话的记录只显示一次
        conversations.performItemClick(item, 0, 0);
        ActivityController<ChatActivity> reopened = Robolectric.buildActivity(ChatActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup();
        tasksDone();
        ListView history = (ListView) reopened.get().findViewById(R.id.chat_message_list);
        assertEquals(2, history.getAdapter().getCount() - history.getHeaderViewsCount());
        assertEquals("好啊，去西湖", lastItemText(history, R.id.tv_chatcontent));
        reopened.pause().stop().destroy();
        main.pause().stop().destroy();

        // 关掉的主界面不再收新消息
        CountDownLatch delivered = new CountDownLatch(1);
        MessageListener after = message -> delivered.countDown();
        ColorfulMessageService.addMessageReceiver(after);
        friend.request("chat.chatHandler.send", reply(cid, "到了吗").toString(), null);
        assertTrue(delivered.await(10, TimeUnit.SECONDS));
        ColorfulMessageService.removeMessageReceiver(after);
        assertFalse(main.get().handler.hasMessages(0));
        friend.close();
    }

    @Test
    public void recordedVoiceReachesTheFriendAndIsNeverShownFailed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Contact friendContact = Jobs.contact(11L, 2L, 21L, "小红");
        MetallicaClient friend = jobs.enter("2");
        BlockingQueue<Message> pushed = new LinkedBlockingQueue<Message>();
        friend.on("onMessage", pushed::add);
        Robolectric.buildService(ColorfulMessageService.class, new Intent(app, ColorfulMessageService.class))
                .create().startCommand(0, 1);
        waitFor("connected", Jobs::chatConnected);
        Intent chat = new Intent(app, ChatActivity.class).putExtra("from", 1).putExtra("contact", friendContact)
                .putExtra("type", 1);
        ActivityController<ChatActivity> chatScreen = Robolectric.buildActivity(ChatActivity.class, chat).setup();
        ChatActivity screen = chatScreen.get();
        // 用户看着聊天列表：每次刷新时最后一条有没有被画成发送失败（失败标志）
        final ListView messages = (ListView) screen.findViewById(R.id.chat_message_list);
        final AtomicBoolean shownFailed = new AtomicBoolean();
        messages.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                MessageBody last = ((MessageObj) messages.getAdapter().getItem(messages.getAdapter().getCount() - 1)).content.body;
                shownFailed.compareAndSet(false, !Boolean.TRUE.equals(last.isSendingSuccess)
                        && Boolean.TRUE.equals(last.isShowFailureIcon));
            }
        });

        // 切到语音，按住说话一秒多再松开（这里的 MediaRecorder 不写文件：录音文件由测试写下）
        screen.findViewById(R.id.chat_voice_switch).performClick();
        View voice = screen.findViewById(R.id.chat_voice_button);
        voice.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        File recorded = new File(StoragePaths.voiceDir + screen.voiceFileName);
        recorded.getParentFile().mkdirs();
        Files.write(recorded.toPath(), new byte[] {'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
        waitFor("recorded a second", () -> ChatActivity.recordDuration >= 1.2);
        voice.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));

        // 上传完才发出：好友收到带地址的语音，自己这边它从没显示过发送失败
        waitFor("voice sent", () -> !pushed.isEmpty());
        JSONObject body = pushed.poll().getBodyJson().getJSONObject("content").getJSONObject("body");
        assertEquals(3, body.getInt("type"));
        assertTrue(body.getString("voiceUrl").startsWith("http://127.0.0.1:" + jobs.api.getPort() + "/cloud/file/"));
        tasksDone();
        assertFalse("voice shown as failed after its upload", shownFailed.get());
        chatScreen.pause().stop().destroy();
        friend.close();
    }

    /** 好友发的单聊文本，格式同 ChatActivity 发出的 */
    private static JSONObject reply(String cid, String text) throws Exception {
        JSONObject sender = new JSONObject().put("uid", 2L).put("roleID", 21L).put("nick_name", "小红").put("interestID", 3L);
        JSONObject body = new JSONObject().put("type", 1).put("text", text);
        return new JSONObject().put("scope", 1).put("content",
                new JSONObject().put("cid", cid).put("tempID", 7L).put("sender", sender).put("body", body));
    }

    /** 页面已排进后台线程（有网关时只有一个）的 AsyncTask 都做完、结果都交回了主线程 */
    private static void tasksDone() throws InterruptedException {
        AsyncTask<Void, Void, Void> last = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                return null;
            }
        };
        last.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        waitFor("earlier background tasks", () -> last.getStatus() == AsyncTask.Status.FINISHED);
    }

    private static String lastItemText(ListView list, int textId) {
        View item = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        return ((TextView) item.findViewById(textId)).getText().toString();
    }
}
