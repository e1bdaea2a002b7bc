package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.createRole;
import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.next;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.activity.register.ChooseInterestActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.CommonPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面左上角打开的侧边菜单：角色管理、创建角色、推荐的世界各自到达它们的页面
 */
@RunWith(RobolectricTestRunner.class)
public class SlidingMenuJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    @Test
    public void eachMenuEntryReachesItsScreen() throws Exception {
        login("tok", 1L, createRole("tok", 1L, "小明"));
        CommonPrefs.putString2("login_username", "13800000001"); // 登录时登录页记下的
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigationLeftIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSlidingMenu().c());
        View menu = main.sideMenuFragment.getView();
        // 没有收到世界的邀请：没有邀请一栏
        assertEquals(View.GONE, menu.findViewById(R.id.hasInviteTv).getVisibility());

        // 角色管理
        menu.findViewById(R.id.ivRoleManager).performClick();
        RoleManageActivity manage = next(main, RoleManageActivity.class);
        assertEquals("角色管理", ((TextView) manage.findViewById(R.id.navigationTitle)).getText().toString());

        // 创建角色：选择世界
        menu.findViewById(R.id.createRolePanel).performClick();
        ChooseInterestActivity choose = next(main, ChooseInterestActivity.class);
        assertEquals("选择世界", ((TextView) choose.findViewById(R.id.navigationTitle)).getText().toString());

        // 推荐的世界（角色列表下方）：点"跑步"，在那里建好角色，主页面以它重新打开
        ListView roles = (ListView) menu.findViewById(R.id.listView);
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) roles.getAdapter();
        ViewGroup recommended = (ViewGroup) adapter.getView(adapter.getCount() - 1, null, roles).findViewById(R.id.recommendContainer);
        waitFor("recommended worlds", () -> recommended.getChildCount() > 0);
        List<String> worlds = new ArrayList<String>();
        for (int i = 0; i < recommended.getChildCount(); i++) {
            worlds.add(((TextView) recommended.getChildAt(i).findViewById(R.id.tvInterestName)).getText().toString());
        }
        assertEquals(List.of("骑行", "跑步", "登山"), worlds);
        recommended.getChildAt(1).performClick();
        waitFor("role in 跑步", main::isFinishing);
        assertEquals("跑步", ColorfulApplication.getCurrentRole().getInterestName());
        next(main, MainActivity.class);
    }
}
