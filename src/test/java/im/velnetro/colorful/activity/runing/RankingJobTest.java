package im.velnetro.colorful.activity.runing;

import static im.velnetro.colorful.Jobs.createRole;
import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.next;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.imagecompress.ImageUploader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 排行榜和名人堂：按上传的骑行记录排名次
 */
@RunWith(RobolectricTestRunner.class)
public class RankingJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    /** 角色上传刚骑完的一段（像骑行结束时那样）：metres 米，用了 seconds 秒 */
    private static void ride(String token, UserRole role, double metres, long seconds) throws Exception {
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", token);
        params.addBodyParameter("uid", String.valueOf(role.getUid()));
        params.addBodyParameter("rid", String.valueOf(role.getId()));
        params.addBodyParameter("iid", "3");
        params.addBodyParameter("begTime", String.valueOf(System.currentTimeMillis()));
        params.addBodyParameter("endTime", String.valueOf(System.currentTimeMillis() + seconds * 1000));
        params.addBodyParameter("dur", String.valueOf(seconds * 1000));
        params.addBodyParameter("distance", String.valueOf(metres));
        params.addBodyParameter("averSpeed", String.valueOf(metres * 3.6 / seconds));
        params.addBodyParameter("maxSpeed", String.valueOf(metres * 4.0 / seconds));
        params.addBodyParameter("minTimeOneKm", String.valueOf((long) (seconds * 1000 * 1000 / metres)));
        params.addBodyParameter("file", File.createTempFile("route", ""));
        AtomicReference<String> uploaded = new AtomicReference<String>();
        ImageUploader.upload("https://sport.example/ride/data/upload", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                uploaded.set(responseInfo.result);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                uploaded.set(msg);
            }
        });
        waitFor("ride uploaded", () -> uploaded.get() != null);
        assertEquals("{\"success\":true}", uploaded.get());
    }

    /** 排行榜页当前的名单："昵称 成绩" */
    private static List<String> ranking(Activity page) {
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.ranking_list)).getRefreshableView();
        List<String> shown = new ArrayList<String>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            shown.add(((TextView) item.findViewById(R.id.ranking_name)).getText() + " "
                    + ((TextView) item.findViewById(R.id.ranking_level)).getText());
        }
        return shown;
    }

    /** 名人堂列表里各个排行榜的名字（文字 id，不算头尾） */
    private static List<String> boards(ListView list, int id) {
        List<String> titles = new ArrayList<String>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
            titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return titles;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theWeeksRankingFollowsTheUploadedRides() throws Exception {
        // 小红骑了 5 公里，小明两次共 3 公里
        UserRole me = createRole("tok", 1L, "小明");
        UserRole other = createRole("tok2", 2L, "小红");
        ride("tok2", other, 5000, 1200);
        ride("tok", me, 2000, 600);
        ride("tok", me, 1000, 200);

        // 主界面的骑行按钮打开骑行页，它有本周最佳成绩：点总里程，看本周总里程排行榜
        login("tok", 1L, me);
        jobs.bindLocationService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.run_cyc_start).performClick();
        CyclingRecordActivity cycling = next(main, CyclingRecordActivity.class);
        waitFor("week's record", () -> cycling.findViewById(R.id.total_dist) != null && !text(cycling, R.id.total_dist).isEmpty());
        cycling.findViewById(R.id.total_dis).performClick();
        RankingActivity ranking = next(cycling, RankingActivity.class);
        assertEquals("骑行总里程排行榜", text(ranking, R.id.navigationTitle));
        waitFor("ranking", () -> !ranking(ranking).isEmpty());
        assertEquals(List.of("小红 5.00公里", "小明 3.00公里"), ranking(ranking));
        assertEquals("你本周排名:2", text(ranking, R.id.rank_num));
    }

    @Test
    public void theHallOfFameOpensEachRanking() throws Exception {
        UserRole me = createRole("tok", 1L, "小明");
        UserRole other = createRole("tok2", 2L, "小红");
        ride("tok2", other, 5000, 1200);
        ride("tok", me, 3000, 800);

        // 骑行世界的资讯页签有名人堂模块，列出各个排行榜
        login("tok", 1L, me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView module = ((PullToRefreshListView) Jobs.module(main, "名人堂").findViewById(R.id.hof_list)).getRefreshableView();
        waitFor("module's boards", () -> boards(module, R.id.rank_title).size() == 5);
        assertEquals(List.of("本周骑行综合排行榜", "本周骑行总里程排行榜", "本周骑行平均速度排行榜", "本周骑行最远距离排行榜",
                "本周骑行1公里最快时间排行榜"), boards(module, R.id.rank_title));
        View first = module.getAdapter().getView(module.getHeaderViewsCount(), null, module);
        assertEquals("小红", ((TextView) first.findViewById(R.id.ranke_user_name1)).getText().toString());
        // 发现页的名人堂也列出它们，点平均速度的
        main.findViewById(R.id.main_tab).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.hof_layout).getVisibility());
        main.findViewById(R.id.hof_layout).performClick();
        HOFActivity hof = next(main, HOFActivity.class);
        ListView boards = (ListView) hof.findViewById(R.id.hof_list);
        waitFor("boards", () -> boards.getAdapter().getCount() > 0);
        assertEquals(List.of("骑行综合排行榜", "骑行总里程排行榜", "骑行平均速度排行榜", "骑行最远距离排行榜", "骑行1公里最快时间排行榜"), boards(boards, R.id.hof_type));
        boards.performItemClick(null, 2, 0);
        RankingActivity ranking = next(hof, RankingActivity.class);
        assertEquals("骑行平均速度排行榜", text(ranking, R.id.navigationTitle));
        waitFor("ranking", () -> !ranking(ranking).isEmpty());
        assertEquals(List.of("小红 15.00公里/时", "小明 13.50公里/时"), ranking(ranking));
        assertEquals("你本周排名:2", text(ranking, R.id.rank_num));
    }
}
