package im.velnetro.colorful;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.baidu.location.BDLocation;
import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.domain.Club;
import com.velnetro.api.domain.Interest;
import com.velnetro.api.domain.UserRole;
import com.velnetro.api.request.ClubNameSearchCall;
import com.velnetro.api.request.ClubNameSearchRequest;
import com.velnetro.api.request.ClubsCreateCall;
import com.velnetro.api.request.ClubsCreateRequest;
import com.velnetro.api.request.InterestGetIdCall;
import com.velnetro.api.request.InterestGetIdRequest;
import com.velnetro.api.request.RolesV2CreateRequest;
import com.velnetro.api.request.RolesV2CreateWrapper;
import com.velnetro.api.request.UsersUseRolesUpdateRequest;
import com.velnetro.api.request.UsersUseRolesUpdateTask;
import com.velnetro.api.response.ClubNameSearchResponse;
import com.velnetro.api.response.ClubsCreateResponse;
import com.velnetro.api.response.InterestGetIdResponse;
import com.velnetro.api.response.RolesV2CreateResponse;
import com.velnetro.api.response.UsersUseRolesUpdateResponse;
import com.velnetro.metallica.api.MetallicaApi;
import com.velnetro.metallica.protocol.MetallicaMessage.Message;
import com.velnetro.metallica.socket.MetallicaClient;

import im.velnetro.colorful.activity.CirclePublishActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.db.manager.DbContactManager;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.location.LocationHelper;
import im.velnetro.colorful.net.RequestManager;
import im.velnetro.colorful.service.ColorfulMessageService;
import im.velnetro.colorful.util.PinyinUtil;
import im.velnetro.colorful.service.LocationService;
import im.velnetro.colorful.util.upload.UploadManager;
import im.velnetro.colorful.util.upload.UploadScheduler;
import im.velnetro.colorful.widget.TabTitleView;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import server.ApiServer;
import server.ChatGatewayServer;

/**
 * 作业测试共用的准备：接口服务器（withGateway() 再加聊天网关，两者相连）在每个测试前启动、之后停下，
 * 应用指向它们；建角色、登录、定位、等回复、打开下一个页面。
 * 用法：@Rule public final Jobs jobs = new Jobs();
 */
public class Jobs extends ExternalResource {
    public ApiServer api;
    public ChatGatewayServer gateway;
    private boolean withGateway;
    private String gateHost;
    private String gatePort;
    private String webUrl;
    /** 页面绑定的定位服务（bindLocationService 之后） */
    private ServiceController<LocationService> locationService;
    /** 读消息、头像通知等 AsyncTask 在这里跑（有网关时） */
    private ExecutorService asyncTasks;

    /** 同时启动聊天网关，应用的聊天客户端连它，接口服务器的系统消息经它推送 */
    public Jobs withGateway() {
        withGateway = true;
        return this;
    }

    @Override
    protected void before() throws Throwable {
        stopUploadScheduler();
        api = new ApiServer(0);
        api.start();
        BaseRequest.setBaseUrl("http://127.0.0.1:" + api.getPort());
        // 活动、手记等网页也由接口服务器提供
        webUrl = System.getProperty("velnetro.web.url");
        System.setProperty("velnetro.web.url", "http://127.0.0.1:" + api.getPort());
        if (withGateway) {
            gateway = new ChatGatewayServer(0, 0);
            gateway.start();
            api.setGateway(gateway);
            gateHost = System.getProperty("metallica.gate.host");
            gatePort = System.getProperty("metallica.gate.port");
            System.setProperty("metallica.gate.host", gateway.getHost());
            System.setProperty("metallica.gate.port", String.valueOf(gateway.getGatePort()));
            asyncTasks = Executors.newSingleThreadExecutor();
            ShadowPausedAsyncTask.overrideExecutor(asyncTasks);
        }
    }

    @Override
    protected void after() {
        // 页面的 AsyncTask 在后台跑完后把结果投递到主线程：等它们做完、结果也处理掉再结束，免得结果落进下一个测试。
        // 刚交给空闲线程、线程还没醒来的任务不算在活动数里：连着五次（约 100 毫秒）都空闲才算做完
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        int[] idle = {0};
        try {
            waitFor("background tasks", () -> (pool.getActiveCount() == 0 && pool.getQueue().isEmpty()
                    && shadowOf(Looper.getMainLooper()).isIdle() ? ++idle[0] : (idle[0] = 0)) == 5);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (withGateway) {
            try {
                // 心跳定时器是进程级的：停掉它，免得以后的测试里它再去连接
                Field heartbeat = ColorfulMessageService.class.getDeclaredField("heartbeatTask");
                heartbeat.setAccessible(true);
                TimerTask task = (TimerTask) heartbeat.get(null);
                if (task != null) {
                    task.cancel();
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            MetallicaApi.Instance().closeAllClient();
            System.setProperty("metallica.gate.host", gateHost);
            System.setProperty("metallica.gate.port", gatePort);
            gateway.stop();
            asyncTasks.shutdownNow();
        }
        if (locationService != null) {
            locationService.destroy();
        }
        BaseRequest.setBaseUrl(System.getProperty("velnetro.api.url"));
        System.setProperty("velnetro.web.url", webUrl);
        api.stop();
        stopUploadScheduler();
    }

    /** 云存储上传队列的线程是进程级的（启动一次）：停掉别的测试留下的，上传服务再启动时用自己的 */
    private static void stopUploadScheduler() {
        try {
            Field field = UploadManager.class.getDeclaredField("scheduler");
            field.setAccessible(true);
            UploadScheduler scheduler = (UploadScheduler) field.get(UploadManager.getInstance());
            if (scheduler != null) {
                scheduler.running = false;
                scheduler.interrupt();
                field.set(UploadManager.getInstance(), null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Robolectric 不创建被绑定的服务：像系统那样建好定位服务，绑定它的页面（骑行页）拿到它的 Binder */
    public void bindLocationService() {
        Application app = RuntimeEnvironment.getApplication();
        locationService = Robolectric.buildService(LocationService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationService.class),
                locationService.get().onBind(null));
    }

    /** 另一个用户的聊天客户端：握手后以 uid 进入网关的 connector */
    public MetallicaClient enter(String uid) throws Exception {
        MetallicaClient client = new MetallicaClient(gateway.getHost(), gateway.getConnectorPort());
        CountDownLatch shaken = new CountDownLatch(1);
        client.setOnHandshakeSuccessHandler(data -> shaken.countDown());
        client.connect();
        if (!shaken.await(5, TimeUnit.SECONDS)) {
            throw new AssertionError("no handshake for " + uid);
        }
        BlockingQueue<Message> replies = new LinkedBlockingQueue<Message>();
        client.request("connector.entryHandler.enter", new JSONObject().put("uid", uid).put("token", "tok").toString(),
                replies::add);
        Message entered = replies.poll(5, TimeUnit.SECONDS);
        if (entered == null || entered.getBodyJson().getInt("code") != 200) {
            throw new AssertionError(uid + " not entered: " + entered);
        }
        return client;
    }

    /** 主界面刚启动的聊天服务：建好并启动它，等它的心跳连上网关 */
    public static void startChat() throws InterruptedException {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (started == null || !ColorfulMessageService.class.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("chat service not started: " + started);
        }
        Robolectric.buildService(ColorfulMessageService.class, started).create().startCommand(0, 1);
        waitFor("connected", Jobs::chatConnected);
    }

    /** 聊天客户端连上了网关的 connector（只看连接：isConnected2 在连接建立途中会再发起一次连接，与之相争） */
    public static boolean chatConnected() {
        MetallicaClient connector = MetallicaApi.Instance().getConnectorClient();
        return connector != null && connector.isConnected();
    }

    /** 主线程边处理消息（时钟随之前进，延时的消息也到时）边等服务器回复，最多 10 秒 */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** "骑行"世界（id 3）：接口服务器给的详情 */
    public static Interest cycling() {
        InterestGetIdRequest request = new InterestGetIdRequest("tok");
        request.setInterestId(3L);
        AtomicReference<InterestGetIdResponse> found = new AtomicReference<InterestGetIdResponse>();
        RequestManager.addRequest(new InterestGetIdCall(request, found::set, null));
        try {
            waitFor("world 3", () -> found.get() != null);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return found.get().getInterest();
    }

    /** 服务器不知道的本机角色（"骑行"世界） */
    public static UserRole localRole(long id, long uid, String nickname) {
        UserRole role = new UserRole();
        role.setId(id);
        role.setUid(uid);
        role.setInterestId(3L);
        role.setInterestName("骑行");
        role.setNickname(nickname);
        role.setInterest(cycling());
        return role;
    }

    /** 用户（令牌 token）在"骑行"世界建角色，并告诉服务器在用这个角色 */
    public static UserRole createRole(String token, long uid, String nickname) throws Exception {
        UserRole role = joinWorld(token, uid, nickname, 3L);
        UsersUseRolesUpdateRequest use = new UsersUseRolesUpdateRequest(token);
        use.setRoleId(role.getId());
        AtomicReference<UsersUseRolesUpdateResponse> used = new AtomicReference<UsersUseRolesUpdateResponse>();
        RequestManager.addRequest(new UsersUseRolesUpdateTask(use, used::set, null));
        waitFor("use role " + nickname, () -> used.get() != null);
        return role;
    }

    /** 用户（令牌 token，"骑行"世界的角色）在 lat/lng 处建俱乐部（建俱乐部页发出的请求），按名字搜到它 */
    public static Club createClub(String token, String name, double lat, double lng) throws Exception {
        ClubsCreateRequest create = new ClubsCreateRequest(token);
        create.setClubName(name);
        create.setInterestId(3L);
        create.setLat((float) lat);
        create.setLng((float) lng);
        AtomicReference<ClubsCreateResponse> created = new AtomicReference<ClubsCreateResponse>();
        RequestManager.addRequest(new ClubsCreateCall(create, created::set, null));
        waitFor("club " + name, () -> created.get() != null);
        ClubNameSearchRequest search = new ClubNameSearchRequest(token);
        search.setClubName(name);
        AtomicReference<ClubNameSearchResponse> found = new AtomicReference<ClubNameSearchResponse>();
        RequestManager.addRequest(new ClubNameSearchCall(search, found::set, null));
        waitFor("club found " + name, () -> found.get() != null);
        return found.get().getClubs().get(0);
    }

    /** 用户（令牌 token）在另一个世界 interestId 也建一个角色（世界的详情按服务器给的） */
    public static UserRole joinWorld(String token, long uid, String nickname, long interestId) throws Exception {
        RolesV2CreateRequest request = new RolesV2CreateRequest(token);
        request.setUid(uid);
        request.setNickname(nickname);
        request.setSex(1);
        request.setInterestIds(String.valueOf(interestId));
        AtomicReference<RolesV2CreateResponse> created = new AtomicReference<RolesV2CreateResponse>();
        RequestManager.addRequest(new RolesV2CreateWrapper(request, created::set, null));
        waitFor("role " + nickname + " in " + interestId, () -> created.get() != null);
        return created.get().getRolesList().get(0);
    }

    /** 角色 myRoleId 通讯录里的好友（用户 uid 的角色 rid，"骑行"世界，像服务器给的那样有性别、等级和拼音首字母） */
    public static Contact contact(long myRoleId, long uid, long rid, String nickname) {
        Contact contact = new Contact();
        contact.setId(rid);
        contact.setMyRoleId(myRoleId);
        contact.setUserId(uid);
        contact.setNickename(nickname);
        contact.setInterestId(3L);
        contact.setTitle(PinyinUtil.toPinyinInitials(nickname).toUpperCase().substring(0, 1));
        contact.setSex(1);
        contact.setLevel(5);
        DbContactManager.getInstance().saveContact2(contact);
        return contact;
    }

    /** 以这个角色登录（本机保存的令牌、用户和角色） */
    public static void login(String token, long uid, UserRole role) {
        ColorfulApplication.setLoginToken(token);
        ColorfulApplication.setLoginUserId(uid);
        ColorfulApplication.saveUserRoles(Collections.singletonList(role));
        ColorfulApplication.selectRole(role, true);
    }

    /** 主界面的资讯页签翻到名为 name 的模块（世界的资讯模块之一），返回这一页 */
    public static View module(FragmentActivity main, String name) {
        main.findViewById(R.id.main_tab3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View info = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getView();
        ViewGroup tabs = (ViewGroup) info.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((TabTitleView) tabs.getChildAt(i)).getTitleTv().getText().toString().equals(name)) {
                tabs.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                ViewPager pages = (ViewPager) info.findViewById(R.id.pager);
                return ((FragmentPagerAdapter) pages.getAdapter()).getItem(i).getView();
            }
        }
        throw new AssertionError("no module " + name);
    }

    /** 从现在起：应用广播发出的动态发送成功（服务器收下了它）时为 true */
    public static AtomicBoolean feedSent() {
        final AtomicBoolean sent = new AtomicBoolean();
        LocalBroadcastManager.getInstance(ColorfulApplication.getAppContext()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.compareAndSet(false, intent.getBooleanExtra("is_success", false));
            }
        }, new IntentFilter("im.velnetro.colorful.InterestingCirclesFragment.update.LocalFeed"));
        return sent;
    }

    /** 在发布页写一条文字动态发送，等服务器收下 */
    public static void publishText(String text) throws InterruptedException {
        AtomicBoolean sent = feedSent();
        CirclePublishActivity publish = Robolectric.buildActivity(CirclePublishActivity.class, new Intent(
                ColorfulApplication.getAppContext(), CirclePublishActivity.class).putExtra("from", "from_main_activity")).setup().get();
        ((EditText) publish.findViewById(R.id.etText)).setText(text);
        publish.findViewById(R.id.navigationRightTextView).performClick();
        waitFor("feed sent", sent::get);
    }

    /** 百度定位在这里不可用：把一个定位结果交给页面登记的定位监听 */
    public static void locate(final double lat, final double lng) {
        LocationHelper.listener.onReceiveLocation(new BDLocation() {
            @Override
            public double getLatitude() {
                return lat;
            }

            @Override
            public double getLongitude() {
                return lng;
            }
        });
    }

    /** 手机有一个后置相机和装好的 SD 卡（1G 空闲）：拍摄、直播页要用 */
    public static void cameraPhone() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 262144, 262144, 262144);
    }

    /** 页面打开着的相机（设备上它把预览帧交给这个页面：shadowOf(camera).invokePreviewCallback） */
    public static Camera camera(Activity screen) {
        try {
            Field field = screen.getClass().getDeclaredField("camera");
            field.setAccessible(true);
            return (Camera) field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** 打开 from 刚启动的页面 */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null || !type.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError(type.getSimpleName() + " not started from " + from.getClass().getSimpleName()
                    + ": " + started);
        }
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** 等 from 打开下一个页面（服务器回复后才打开的），返回它的 intent */
    public static Intent started(Activity from) throws InterruptedException {
        waitFor(from.getClass().getSimpleName() + " opening a screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** 从桌面图标启动：启动页停留 3 秒后，返回启动页（它打开的下一个页面在 getNextStartedActivity） */
    public static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launcher == null) {
            throw new AssertionError("no launcher activity");
        }
        Class<? extends Activity> splash = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(splash, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    /** caller 为结果打开的页面（选图、选位置）带着结果回来 */
    public static void answer(Activity caller, Intent result) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(started.intent, Activity.RESULT_OK, result);
    }

    /** 关掉的页面把它的结果交回打开它的 caller */
    public static void returnTo(Activity caller, Activity closed) {
        shadowOf(caller).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
    }
}
