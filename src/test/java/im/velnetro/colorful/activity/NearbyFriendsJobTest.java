package im.velnetro.colorful.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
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

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.fragment.ContactsPagerFragment;
import im.velnetro.colorful.location.LocationHelper;
import im.velnetro.colorful.net.RequestManager;
import im.velnetro.colorful.util.CommonPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import server.ApiServer;

/**
 * 附近的人：两个用户在相近处留下位置，各自在"周边的朋友"里看到对方和距离；一方清除位置后另一方看不到他了
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyFriendsJobTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer(0);
        server.start();
        BaseRequest.setBaseUrl("http://127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() {
        BaseRequest.setBaseUrl(null);
        server.stop();
    }

    /** 主线程边处理消息边等接口服务器回复，最多 5 秒 */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** 用户在"骑行"世界建角色，告诉服务器在用这个角色 */
    private static UserRole createRole(String token, long uid, String nickname) throws Exception {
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
        Interest interest = new Interest(); // 世界的详情（模块等）在本机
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
        role.setInterestName("骑行");
        return role;
    }

    private static void login(String token, long uid, UserRole role) {
        ColorfulApplication.setLoginToken(token);
        ColorfulApplication.setLoginUserId(uid);
        ColorfulApplication.saveUserRoles(Collections.singletonList(role));
        ColorfulApplication.selectRole(role, true);
    }

    /** 百度定位在这里不可用：把一个定位结果交给页面登记的定位监听 */
    private static void locate(final double lat, final double lng) {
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

    /** 打开"周边的朋友"、定位后等到列表回来，返回列出的"昵称 距离" */
    private static List<String> nearby(Intent intent, double lat, double lng) throws InterruptedException {
        NearbyFriendsActivity activity = Robolectric.buildActivity(NearbyFriendsActivity.class, intent).setup().get();
        locate(lat, lng);
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.lv)).getRefreshableView();
        waitFor("nearby list", () -> list.getEmptyView() != null);
        List<String> shown = new ArrayList<String>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            shown.add(((TextView) item.findViewById(R.id.tvName)).getText() + " "
                    + ((TextView) item.findViewById(R.id.tvDistance)).getText());
        }
        activity.finish();
        return shown;
    }

    @Test
    public void usersNearbyListEachOtherUntilOneClearsItsPosition() throws Exception {
        UserRole me = createRole("tok", 1L, "小明");
        UserRole other = createRole("tok2", 2L, "小红");
        Intent nearbyIntent = new Intent(RuntimeEnvironment.getApplication(), NearbyFriendsActivity.class);

        // 小明打开主页面：定位后上报位置
        login("tok", 1L, me);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        shadowOf(Looper.getMainLooper()).idle();
        locate(30.25, 120.15);
        waitFor("position reported", () -> CommonPrefs.getBoolean2("foot_print" + me.getId(), false));
        home.pause();

        // 两百米外的小红打开"周边的朋友"：看到小明，自己也留下位置
        login("tok2", 2L, other);
        assertEquals(Collections.singletonList("小明 <200m"), nearby(nearbyIntent, 30.252, 120.15));

        // 小明回到主页面，发现页有足迹标记；打开"周边的朋友"：看到小红；右上角菜单"清除位置"后回到发现页，标记不见了
        login("tok", 1L, me);
        home.resume();
        View discovery = ((ContactsPagerFragment) main.getFragmentAt(1)).fragments[2].getView();
        assertEquals(View.VISIBLE, discovery.findViewById(R.id.footprint).getVisibility());
        discovery.findViewById(R.id.llNearbyFriends).performClick();
        home.pause();
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        NearbyFriendsActivity mine = Robolectric.buildActivity(NearbyFriendsActivity.class, started).setup().get();
        locate(30.25, 120.15);
        ListView list = ((PullToRefreshListView) mine.findViewById(R.id.lv)).getRefreshableView();
        waitFor("小红 nearby", () -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        mine.findViewById(R.id.navigationRightIcon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.clear_tv).performClick();
        waitFor("position cleared", mine::isFinishing);
        shadowOf(main).receiveResult(started, shadowOf(mine).getResultCode(), shadowOf(mine).getResultIntent());
        home.resume();
        assertEquals(View.GONE, discovery.findViewById(R.id.footprint).getVisibility());

        // 小红再看：小明不在了
        login("tok2", 2L, other);
        assertEquals(Collections.emptyList(), nearby(nearbyIntent, 30.252, 120.15));
    }
}
