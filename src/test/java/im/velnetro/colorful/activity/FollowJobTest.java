package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.next;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.CommonPrefs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 关注：在别人的主页关注、取消关注，对方的粉丝里有没有自己；新角色欢迎框里推荐的角色一起关注，“我”的关注里列着他们
 */
@RunWith(RobolectricTestRunner.class)
public class FollowJobTest {
    @Rule
    public final Jobs jobs = new Jobs();
    private UserRole me;
    private UserRole red;

    @Before
    public void setUp() throws Exception {
        me = Jobs.createRole("tok", 1L, "小明");
        red = Jobs.createRole("tok2", 2L, "小红");
        login("tok", 1L, me);
    }

    @Test
    public void followingFromAPersonalPageMakesTheUserOneOfItsFansUntilUnfollowed() throws Exception {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), PersonalPageActivity.class)
                .putExtra("extra_role_id", red.getId().longValue());
        ActivityController<PersonalPageActivity> controller = Robolectric.buildActivity(PersonalPageActivity.class, page).setup();
        PersonalPageActivity personal = controller.get();
        waitFor("profile", () -> "关注".equals(text(personal, R.id.followOrCancelFollow)) && "0 粉丝".equals(text(personal, R.id.fans)));

        personal.findViewById(R.id.llFollowOrCancelFollow).performClick();
        waitFor("followed", () -> "取消关注".equals(text(personal, R.id.followOrCancelFollow)));
        // 看她的粉丝：有自己；回到她的主页，粉丝数随之更新
        personal.findViewById(R.id.fans).performClick();
        controller.pause();
        FansActivity fans = next(personal, FansActivity.class);
        ListView fansList = ((PullToRefreshListView) fans.findViewById(R.id.listView)).getRefreshableView();
        waitFor("fans listed", () -> names(fansList).size() == 1);
        assertEquals(Arrays.asList("小明"), names(fansList));
        fans.finish();
        controller.resume();
        waitFor("one fan", () -> "1 粉丝".equals(text(personal, R.id.fans)));

        personal.findViewById(R.id.llFollowOrCancelFollow).performClick();
        waitFor("unfollowed", () -> "关注".equals(text(personal, R.id.followOrCancelFollow)));
        controller.pause();
        shadowOf(Looper.getMainLooper()).idle();
        controller.resume();
        waitFor("no fans", () -> "0 粉丝".equals(text(personal, R.id.fans)));
    }

    @Test
    public void recommendedRolesFollowedFromTheWelcomeDialogAreListedInFollows() throws Exception {
        Jobs.createRole("tok3", 3L, "小刚");
        CommonPrefs.putBoolean2("" + me.getId(), true); // 刚建的角色：主界面弹出欢迎框
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("welcome", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog welcome = ShadowDialog.getLatestDialog();
        GridView recommended = (GridView) welcome.findViewById(R.id.rem_grid);
        assertEquals(2, recommended.getAdapter().getCount());
        welcome.findViewById(R.id.rem_sure_tv).performClick();
        waitFor("followed", () -> main.getProgressContainer().getVisibility() == View.GONE);

        // “我”：关注 2，点开列着两人，后关注的在前
        main.findViewById(R.id.main_tab4).performClick();
        waitFor("two follows", () -> main.findViewById(R.id.followers) != null && "2 关注".equals(text(main, R.id.followers)));
        main.findViewById(R.id.followers).performClick();
        FollowersActivity follows = next(main, FollowersActivity.class);
        ListView followList = ((PullToRefreshListView) follows.findViewById(R.id.listView)).getRefreshableView();
        waitFor("follows listed", () -> names(followList).size() == 2);
        assertEquals(Arrays.asList("小刚", "小红"), names(followList));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** 关注、粉丝列表里（表头之后）每一项的昵称 */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<String>();
        for (int i = list.getHeaderViewsCount(); list.getAdapter() != null
                && i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textView)).getText().toString());
        }
        return names;
    }
}
