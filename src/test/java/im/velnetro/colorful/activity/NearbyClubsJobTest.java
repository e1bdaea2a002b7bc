package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.createClub;
import static im.velnetro.colorful.Jobs.createRole;
import static im.velnetro.colorful.Jobs.locate;
import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velnetro.api.domain.Club;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.company.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 附近的俱乐部：定位后列出建在附近的俱乐部（最近的在前，带距离），远处的不列；点一个打开它的信息页
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyClubsJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    @Test
    public void clubsMadeNearbyAreListedNearestFirstAndOpen() throws Exception {
        createRole("tok2", 2L, "老王");
        createClub("tok2", "断桥骑友会", 30.259, 120.15);
        Club near = createClub("tok2", "西湖骑行团", 30.25, 120.15);
        createClub("tok2", "长城骑行", 40.36, 116.02);
        login("tok", 1L, createRole("tok", 1L, "小明"));

        NearbyClubsActivity nearby = Robolectric.buildActivity(NearbyClubsActivity.class).setup().get();
        locate(30.2505, 120.15);
        ListView list = (ListView) nearby.findViewById(R.id.lv);
        waitFor("nearby clubs", () -> list.getEmptyView() != null);
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            shown.add(((TextView) item.findViewById(R.id.tvName)).getText() + " "
                    + ((TextView) item.findViewById(R.id.tvMembers)).getText() + " "
                    + ((TextView) item.findViewById(R.id.tvDistance)).getText());
        }
        assertEquals(Arrays.asList("西湖骑行团 1人 <100m", "断桥骑友会 1人 <900m"), shown);

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent open = shadowOf(nearby).getNextStartedActivity();
        assertEquals(ClubInfoActivity.class.getName(), open.getComponent().getClassName());
        ClubInfoActivity info = Robolectric.buildActivity(ClubInfoActivity.class, open).setup().get();
        TextView name = (TextView) info.findViewById(R.id.club_name_tv);
        waitFor("club profile", () -> name.length() > 0);
        assertEquals("西湖骑行团", name.getText().toString());
        assertEquals(near.getId().longValue(), open.getLongExtra("apiCid", 0));
    }
}
