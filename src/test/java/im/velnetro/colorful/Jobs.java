package im.velnetro.colorful;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.domain.ArticleModule;
import com.velnetro.api.domain.Interest;
import com.velnetro.api.domain.UserRole;
import com.velnetro.api.request.RolesV2CreateRequest;
import com.velnetro.api.request.RolesV2CreateWrapper;
import com.velnetro.api.request.UsersUseRolesUpdateRequest;
import com.velnetro.api.request.UsersUseRolesUpdateTask;
import com.velnetro.api.response.RolesV2CreateResponse;
import com.velnetro.api.response.UsersUseRolesUpdateResponse;
import com.velnetro.metallica.api.MetallicaApi;
import com.velnetro.metallica.protocol.MetallicaMessage.Message;
import com.velnetro.metallica.socket.MetallicaClient;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.location.LocationHelper;
import im.velnetro.colorful.net.RequestManager;
import im.velnetro.colorful.service.ColorfulMessageService;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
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
    /** 读消息、头像通知等 AsyncTask 在这里跑（有网关时） */
    private ExecutorService asyncTasks;

    /** 同时启动聊天网关，应用的聊天客户端连它，接口服务器的系统消息经它推送 */
    public Jobs withGateway() {
        withGateway = true;
        return this;
    }

    @Override
    protected void before() throws Throwable {
        api = new ApiServer(0);
        api.start();
        BaseRequest.setBaseUrl("http://127.0.0.1:" + api.getPort());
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
        BaseRequest.setBaseUrl(System.getProperty("velnetro.api.url"));
        api.stop();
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
        waitFor("connected", ColorfulMessageService::isConnected2);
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

    /** "骑行"世界（id 3），有一个图文资讯模块：世界的详情在本机 */
    public static Interest cycling() {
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
        return interest;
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
        RolesV2CreateRequest request = new RolesV2CreateRequest(token);
        request.setUid(uid);
        request.setNickname(nickname);
        request.setSex(1);
        request.setInterestIds("3");
        AtomicReference<RolesV2CreateResponse> created = new AtomicReference<RolesV2CreateResponse>();
        RequestManager.addRequest(new RolesV2CreateWrapper(request, created::set, null));
        waitFor("role " + nickname, () -> created.get() != null);
        UserRole role = created.get().getRolesList().get(0);
        UsersUseRolesUpdateRequest use = new UsersUseRolesUpdateRequest(token);
        use.setRoleId(role.getId());
        AtomicReference<UsersUseRolesUpdateResponse> used = new AtomicReference<UsersUseRolesUpdateResponse>();
        RequestManager.addRequest(new UsersUseRolesUpdateTask(use, used::set, null));
        waitFor("use role " + nickname, () -> used.get() != null);
        role.setInterest(cycling());
        role.setInterestName("骑行");
        return role;
    }

    /** 以这个角色登录（本机保存的令牌、用户和角色） */
    public static void login(String token, long uid, UserRole role) {
        ColorfulApplication.setLoginToken(token);
        ColorfulApplication.setLoginUserId(uid);
        ColorfulApplication.saveUserRoles(Collections.singletonList(role));
        ColorfulApplication.selectRole(role, true);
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

    /** 打开 from 刚启动的页面 */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null || !type.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError(type.getSimpleName() + " not started from " + from.getClass().getSimpleName()
                    + ": " + started);
        }
        return Robolectric.buildActivity(type, started).setup().get();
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
