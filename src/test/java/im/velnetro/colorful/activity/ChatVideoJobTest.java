package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.content.ComponentName;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.velnetro.api.domain.UserRole;
import com.velnetro.metallica.protocol.MetallicaMessage.Message;
import com.velnetro.metallica.socket.MetallicaClient;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.av.hls.HLSRecorderActivity;
import im.velnetro.colorful.av.hls.upload.UploadService;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.db.manager.DbMessageManager;
import im.velnetro.colorful.service.ColorfulMessageService;
import im.velnetro.colorful.video.VideoPlayerActivity;
import im.velnetro.colorful.widget.videopicker.VideoPickerActivity;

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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 聊天里的视频：发给好友的视频带着缩略图到了好友那里；好友发来的视频点开后先下载再播放
 */
@RunWith(RobolectricTestRunner.class)
public class ChatVideoJobTest {
    @Rule
    public final Jobs jobs = new Jobs().withGateway();

    private final Application app = RuntimeEnvironment.getApplication();
    private Contact friendContact;
    private MetallicaClient friend;
    private final BlockingQueue<Message> pushed = new LinkedBlockingQueue<Message>();
    private ActivityController<ChatActivity> chatScreen;

    @Before
    public void setUp() throws Exception {
        UserRole role = Jobs.localRole(11L, 1L, "小明");
        role.setType(1);
        login("tok", 1L, role);
        friendContact = Jobs.contact(11L, 2L, 21L, "小红");
        friend = jobs.enter("2");
        friend.on("onMessage", pushed::add);
        Robolectric.buildService(ColorfulMessageService.class, new Intent(app, ColorfulMessageService.class))
                .create().startCommand(0, 1);
        waitFor("connected", Jobs::chatConnected);
    }

    /** 聊天页关掉（不再收这个会话的消息） */
    @After
    public void tearDown() {
        if (chatScreen != null) {
            chatScreen.pause().stop().destroy();
        }
        friend.close();
    }

    /** 从好友的主页进入和好友的聊天 */
    private ChatActivity openChat() {
        Intent chat = new Intent(app, ChatActivity.class).putExtra("from", 1).putExtra("contact", friendContact)
                .putExtra("type", 1);
        chatScreen = Robolectric.buildActivity(ChatActivity.class, chat).setup();
        return chatScreen.get();
    }

    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void pickedVideoReachesTheFriendWithItsThumbnail() throws Exception {
        ChatActivity chat = openChat();
        byte[] bytes = {0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'v', 'i', 'd'};
        File video = CloudVideoJobTest.phoneVideo(chat.getCacheDir(), bytes);
        chat.findViewById(R.id.chat_more_button).performClick();
        chat.findViewById(R.id.chat_more_video).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(VideoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_video_path", video.getPath()).putExtra("extra_video_time", 4000));

        // 上传完（主线程收到回复）才发出消息
        waitFor("video sent", () -> !pushed.isEmpty());
        Message received = pushed.poll();
        JSONObject body = received.getBodyJson().getJSONObject("content").getJSONObject("body");
        assertEquals(4, body.getInt("type"));
        assertEquals(4, body.getInt("videoLength"));
        // 好友的手机从服务器取到视频和它的缩略图
        assertArrayEquals(bytes, get(body.getString("videoUrl")));
        byte[] thumbnail = get(body.getString("videoImageUrl"));
        Bitmap shown = BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.length);
        assertEquals(640, shown.getWidth());
        assertEquals(480, shown.getHeight());
    }

    @Test
    public void receivedVideoIsDownloadedAndPlayedWhenTapped() throws Exception {
        // 好友的手机上传视频和缩略图，把它们的地址发来
        byte[] bytes = {0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'l', 'a', 'k', 'e'};
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        RequestBody form = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart("token", "tok2").addFormDataPart("uid", "2").addFormDataPart("rid", "21")
                .addFormDataPart("sourceType", "0").addFormDataPart("playTime", "6").addFormDataPart("folderId", "0")
                .addFormDataPart("file", "lake.mp4", RequestBody.create(MediaType.parse("video/mp4"), bytes))
                .addFormDataPart("thumbnail", "lake.jpg", RequestBody.create(MediaType.parse("image/jpeg"), jpeg.toByteArray()))
                .addFormDataPart("suffix", "64x48")
                .build();
        String answer = new OkHttpClient().newCall(new Request.Builder()
                .url("http://127.0.0.1:" + jobs.api.getPort() + "/cloud/file/upload").post(form).build()).execute().body().string();
        JSONObject uploaded = new JSONObject(answer).getJSONArray("data").getJSONObject(0);
        String cid = ChatActivity.buildChannelId(2L, 21L, 1L, 11L);
        JSONObject sender = new JSONObject().put("uid", 2L).put("roleID", 21L).put("nick_name", "小红").put("interestID", 3L);
        JSONObject body = new JSONObject().put("type", 4).put("videoUrl", uploaded.getString("fileUrl"))
                .put("videoImageUrl", uploaded.getString("imgUrl")).put("videoLength", 6);
        friend.request("chat.chatHandler.send", new JSONObject().put("scope", 1).put("content",
                new JSONObject().put("cid", cid).put("tempID", 9L).put("sender", sender).put("body", body)).toString(), null);
        waitFor("video received", () -> DbMessageManager.getLatestMessageObjByChannelId(11L, cid) != null);

        // 打开聊天，点好友发来的视频：播放页先下载，下载完播放
        ChatActivity chat = openChat();
        final ListView messages = (ListView) chat.findViewById(R.id.chat_message_list);
        waitFor("video shown", () -> messages.getAdapter().getCount() > messages.getHeaderViewsCount());
        View item = messages.getAdapter().getView(messages.getAdapter().getCount() - 1, null, messages);
        item.findViewById(R.id.ivImg).performClick();
        Intent play = shadowOf(chat).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(uploaded.getString("imgUrl"), play.getStringExtra("extra_thumb_url"));
        final VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        // 播放页自己下载（下载时显示进度）；聊天页同时边看边缓存，它先存好时播放页直接播那一份
        final VideoView videoView = (VideoView) player.findViewById(R.id.videoView);
        waitFor("video playing", () -> shadowOf(videoView).getVideoPath() != null);
        assertEquals(View.VISIBLE, videoView.getVisibility());
        try (FileInputStream in = new FileInputStream(shadowOf(videoView).getVideoPath())) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void liveStartedFromTheChatIsSentAsACard() throws Exception {
        Jobs.cameraPhone();
        // 直播的上传服务，绑定时系统创建它
        ServiceController<UploadService> upload = Robolectric.buildService(UploadService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UploadService.class),
                upload.get().onBind(null));

        ChatActivity chat = openChat();
        chat.findViewById(R.id.chat_more_button).performClick();
        chat.findViewById(R.id.chat_more_live).performClick();
        final HLSRecorderActivity live = Jobs.next(chat, HLSRecorderActivity.class);
        assertEquals("小明发起的直播", ((TextView) live.findViewById(R.id.titleEdt)).getText().toString());
        TextureView preview = (TextureView) live.findViewById(R.id.textureView);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 480, 640);
        live.findViewById(R.id.startBtn).performClick();
        waitFor("live started", () -> live.findViewById(R.id.pauseOrGoOnImg).getVisibility() == View.VISIBLE);

        // 相机送来预览帧：第一帧做成封面传上去，卡片发到聊天
        final Camera camera = Jobs.camera(live);
        Camera.Size size = camera.getParameters().getPreviewSize();
        final byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 0x40);
        waitFor("card sent", () -> {
            shadowOf(camera).invokePreviewCallback(frame);
            return !pushed.isEmpty();
        });
        JSONObject body = pushed.poll().getBodyJson().getJSONObject("content").getJSONObject("body");
        assertEquals(12, body.getInt("type"));
        JSONObject card = body.getJSONObject("cardString");
        assertEquals(3, card.getInt("cardType"));
        assertEquals("小明发起的直播", card.getString("cardTitle"));
        assertTrue(new JSONObject(card.getString("cardClick")).getString("roomNo").length() > 0);
        Bitmap cover = BitmapFactory.decodeStream(new URL(card.getString("cardImage")).openStream());
        assertNotNull(cover);

        // 结束直播（开播半秒后点“结束直播”才会问），不等上传完就退出
        final View end = live.findViewById(R.id.navigationLeftTextView);
        waitFor("asked to end", () -> {
            end.performClick();
            TextView asked = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle);
            return "确定要结束直播？".equals(asked.getText().toString());
        });
        ViewGroup buttons = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.llButtons);
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
        live.findViewById(R.id.stopUploadAndExitBtn).performClick();
        waitFor("live ended", () -> ShadowLog.getLogsForTag("HLSRecorderActivity").stream()
                .anyMatch(log -> log.msg.equals("end live success")));
        upload.destroy();
    }
}
