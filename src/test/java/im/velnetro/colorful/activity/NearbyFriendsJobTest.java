package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.createRole;
import static im.velnetro.colorful.Jobs.locate;
import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.next;
import static im.velnetro.colorful.Jobs.returnTo;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.fragment.ContactsPagerFragment;
import im.velnetro.colorful.util.CommonPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 附近的人：两个用户在相近处留下位置，各自在"周边的朋友"里看到对方和距离；一方清除位置后另一方看不到他了
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyFriendsJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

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
        NearbyFriendsActivity mine = next(main, NearbyFriendsActivity.class);
        locate(30.25, 120.15);
        ListView list = ((PullToRefreshListView) mine.findViewById(R.id.lv)).getRefreshableView();
        waitFor("小红 nearby", () -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        mine.findViewById(R.id.navigationRightIcon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.clear_tv).performClick();
        waitFor("position cleared", mine::isFinishing);
        returnTo(main, mine);
        home.resume();
        assertEquals(View.GONE, discovery.findViewById(R.id.footprint).getVisibility());

        // 小红再看：小明不在了
        login("tok2", 2L, other);
        assertEquals(Collections.emptyList(), nearby(nearbyIntent, 30.252, 120.15));
    }
}
