package im.velnetro.colorful.activity.runing;

import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.next;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.activity.MainActivity;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.service.LocationService;
import im.velnetro.colorful.util.track.LocationTracker;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

/**
 * 骑一段：开始后走过三个相距约 100 米的位置，结束后记录存在本地并上传，
 * 详情页和骑行记录列表都显示它的里程（约 0.2 公里）和用时
 */
@RunWith(RobolectricTestRunner.class)
public class RideRecordJobTest {
    @Rule
    public final Jobs jobs = new Jobs();
    private ServiceController<LocationService> service;

    @Before
    public void setUp() throws Exception {
        login("tok", 1L, Jobs.createRole("tok", 1L, "小明"));
        // Robolectric 不创建被绑定的服务：像系统那样建好定位服务，绑定它的页面拿到它的 Binder
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(LocationService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationService.class),
                service.get().onBind(null));
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
    }

    /** 百度定位在这里不可用：把一个网络定位结果交给定位服务登记的监听 */
    private static void locate(LocationTracker tracker, final double lat, final double lng) {
        tracker.locationReceiver.onReceiveLocation(new BDLocation() {
            @Override
            public double getLatitude() {
                return lat;
            }

            @Override
            public double getLongitude() {
                return lng;
            }

            @Override
            public int getLocType() {
                return TypeNetWorkLocation;
            }
        });
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 手指从锁屏左边按下，向右滑过它三分之二宽后抬起：事件从窗口进来，和真的手指一样 */
    private static void slide(Activity activity, View lockScreen) {
        int[] at = new int[2];
        lockScreen.getLocationInWindow(at);
        float y = at[1] + lockScreen.getHeight() / 2f;
        float[] xs = {at[0] + 10, at[0] + lockScreen.getWidth() * 2 / 3f, at[0] + lockScreen.getWidth() * 2 / 3f};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50, actions[i], xs[i], y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recordedRideIsListedWithItsDistanceAndTime() throws Exception {
        // 骑行世界的主界面上有骑行按钮
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.run_cyc_start).performClick();
        CyclingRecordActivity home = next(main, CyclingRecordActivity.class);
        waitFor("location service", () -> home.gpsState != null);
        home.findViewById(R.id.run_start).performClick();
        GpsStatusActivity gps = next(home, GpsStatusActivity.class);
        gps.findViewById(R.id.go_btn).performClick();
        CountdownActivity countdown = next(gps, CountdownActivity.class);
        waitFor("countdown", countdown::isFinishing);
        final MainRunActivity run = next(countdown, MainRunActivity.class);
        waitFor("recording", () -> run.runTracker != null && run.runTracker.isRecording());

        // 向北每 0.0009 度约 100 米
        LocationTracker tracker = run.runTracker;
        locate(tracker, 30.2500, 120.15);
        waitFor("first fix", () -> run.currentPoint != null);
        locate(tracker, 30.2509, 120.15);
        // 记录线程算完这一段、把它当作上一个点之后（它告诉页面的位置就是它）才走下一段
        waitFor("100 m", () -> tracker.getTotalDistance() > 0 && run.currentPoint.latitude == 30.2509);
        locate(tracker, 30.2518, 120.15);
        waitFor("200 m shown", () -> text(run, R.id.distance).equals("0.2"));

        // 骑满 3 秒后暂停，再按住结束键直到圈走满
        waitFor("3 s ridden", () -> text(run, R.id.run_time).compareTo("00:03") >= 0);
        run.findViewById(R.id.start_btn).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        String time = text(run, R.id.run_time);
        long now = SystemClock.uptimeMillis();
        run.findViewById(R.id.fore_buttom_end).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        waitFor("ride saved and uploaded", run::isFinishing);

        RunMapActivity map = next(run, RunMapActivity.class);
        waitFor("record shown", () -> text(map, R.id.dist_result).length() > 0);
        assertEquals("0.20", text(map, R.id.dist_result));
        assertEquals(time, text(map, R.id.time_result));

        map.findViewById(R.id.back).performClick();
        final AllCyclingRecordActivity all = next(map, AllCyclingRecordActivity.class);
        // 列表换成服务器的记录加上本地未上传的：上传过的只在服务器的那份里，一次
        waitFor("server list shown", () -> all.allRecords.size() > 0 && all.queryRecords == all.dataList);
        final ListView list = ((PullToRefreshListView) all.findViewById(R.id.record_list)).getRefreshableView();
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        View item = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("0.20", ((TextView) item.findViewById(R.id.dist)).getText().toString());
        assertEquals(time, ((TextView) item.findViewById(R.id.time)).getText().toString());
        assertTrue(item.findViewById(R.id.unLoad) == null);
    }

    @Test
    public void slidingAcrossTheLockScreenUnlocksIt() {
        // 骑行页一打开就锁着屏：向右滑开它，锁屏消失、锁按钮出现
        MainRunActivity run = Robolectric.buildActivity(MainRunActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View lockScreen = run.findViewById(R.id.lock_screen);
        assertEquals(View.VISIBLE, lockScreen.getVisibility());
        slide(run, lockScreen);
        assertEquals(View.GONE, lockScreen.getVisibility());
        assertEquals(View.VISIBLE, run.findViewById(R.id.lock_img).getVisibility());

        // 点锁按钮又锁上，再滑一次又解开
        run.findViewById(R.id.lock_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, lockScreen.getVisibility());
        slide(run, lockScreen);
        assertEquals(View.GONE, lockScreen.getVisibility());
    }
}
