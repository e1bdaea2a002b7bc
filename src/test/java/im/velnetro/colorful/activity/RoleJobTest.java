package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.createRole;
import static im.velnetro.colorful.Jobs.joinWorld;
import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.next;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.activity.register.NoCodeRegisterActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.video.VideoPlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 角色：侧滑菜单里切换到另一个世界的角色；角色管理里同一形象的角色在一行；从别人的兴趣列表加入一个世界
 */
@RunWith(RobolectricTestRunner.class)
public class RoleJobTest {
    private static final String PHONE = "13600136000";

    @Rule
    public final Jobs jobs = new Jobs();

    /** 注册帐号，"小明"在骑行和摄影各有一个角色，用的是骑行的；登录页登录后进主页 */
    private static MainActivity loginWithTwoWorlds() throws Exception {
        NoCodeRegisterActivity register = Robolectric.buildActivity(NoCodeRegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.noCodeUsernameEdt)).setText(PHONE);
        ((EditText) register.findViewById(R.id.noCodePasswordEdt)).setText("secret1");
        register.findViewById(R.id.noCodeRegisterBtn).performClick();
        waitFor("registered", () -> shadowOf(register).peekNextStartedActivity() != null);
        long uid = shadowOf(register).getNextStartedActivity().getLongExtra("extra_uid", 0L);
        String token = ColorfulApplication.getLoginToken();
        joinWorld(token, uid, "小明", 6L);
        createRole(token, uid, "小明");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginUsernameEdt)).setText(PHONE);
        ((EditText) login.findViewById(R.id.loginPasswordEdt)).setText("secret1");
        login.findViewById(R.id.loginBtn).performClick();
        waitFor("main", () -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, MainActivity.class);
    }

    @Test
    public void slidingMenuSwitchesToTheRoleOfAnotherWorld() throws Exception {
        MainActivity main = loginWithTwoWorlds();
        assertEquals("骑行", ColorfulApplication.getCurrentRole().getInterestName());

        main.findViewById(R.id.navigationLeftIcon).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView roles = (ListView) main.sideMenuFragment.getView().findViewById(R.id.listView);
        waitFor("roles in the menu", () -> roles.getAdapter() != null && roles.getAdapter().getCount() >= 2);
        View photo = null;
        for (int i = 0; i < roles.getAdapter().getCount(); i++) {
            View row = roles.getAdapter().getView(i, null, roles);
            if ("摄影".equals(((TextView) row.findViewById(R.id.tvInterestName)).getText().toString())) {
                photo = row;
            }
        }
        photo.performClick();

        waitFor("entered", main::isFinishing);
        assertEquals("摄影", ColorfulApplication.getCurrentRole().getInterestName());
        assertEquals(VideoPlayerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void roleManagementShowsOneProfileWithItsWorlds() throws Exception {
        loginWithTwoWorlds();
        AccountManageActivity settings = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        settings.findViewById(R.id.role_manager).performClick();
        RoleManageActivity manage = next(settings, RoleManageActivity.class);
        waitFor("passports checked", () -> manage.hasRequested != null);
        // 没有通行证：不能再建角色
        assertEquals(Boolean.FALSE, manage.hasRequested);

        ListView groups = (ListView) manage.findViewById(R.id.listView);
        assertEquals(1, groups.getAdapter().getCount());
        View row = groups.getAdapter().getView(0, null, groups);
        assertEquals("小明", ((TextView) row.findViewById(R.id.nicknameTv)).getText().toString());
        ViewGroup worlds = (ViewGroup) ((LinearLayout) row.findViewById(R.id.interestPanel)).getChildAt(0);
        Set<String> names = new HashSet<String>();
        for (int i = 0; i < worlds.getChildCount(); i++) {
            names.add(((TextView) worlds.getChildAt(i).findViewById(R.id.tvInterestName)).getText().toString());
        }
        assertEquals(new HashSet<String>(Arrays.asList("骑行", "摄影")), names);
    }

    @Test
    public void aWorldFromAnotherUsersListIsJoined() throws Exception {
        UserRole me = createRole("tok", 1L, "小明");
        createRole("tok2", 2L, "小红");
        joinWorld("tok2", 2L, "小红", 6L);
        login("tok", 1L, me);

        // 小红的主页"她的兴趣"打开的列表
        Intent hers = new Intent(RuntimeEnvironment.getApplication(), JoinedWorldListActivity.class)
                .putExtra("user_id", 2L).putExtra("user_sex", 2);
        JoinedWorldListActivity list = Robolectric.buildActivity(JoinedWorldListActivity.class, hers).setup().get();
        assertEquals("她的兴趣", ((TextView) list.findViewById(R.id.navigationTitle)).getText().toString());
        ListView worlds = (ListView) list.findViewById(R.id.lv);
        waitFor("her worlds", () -> worlds.getAdapter().getCount() == 2);
        View cycling = worlds.getAdapter().getView(0, null, worlds);
        View photo = worlds.getAdapter().getView(1, null, worlds);
        assertEquals("骑行", ((TextView) cycling.findViewById(R.id.tvInterestName)).getText().toString());
        assertEquals("已加入", ((TextView) cycling.findViewById(R.id.tvJoinSate)).getText().toString());
        assertEquals("摄影", ((TextView) photo.findViewById(R.id.tvInterestName)).getText().toString());
        TextView join = (TextView) photo.findViewById(R.id.tvJoinSate);
        assertEquals("加入", join.getText().toString());

        join.performClick();
        ViewGroup buttons = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.llButtons);
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
        waitFor("joined", () -> shadowOf(list).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertTrue(list.isFinishing());
        assertEquals("摄影", ColorfulApplication.getCurrentRole().getInterestName());
        assertEquals("小明", ColorfulApplication.getCurrentRole().getNickname());
        assertEquals(2, ColorfulApplication.getUserRoles().size());
    }
}
