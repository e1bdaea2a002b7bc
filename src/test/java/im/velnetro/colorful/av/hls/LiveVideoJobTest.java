package im.velnetro.colorful.av.hls;

import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.next;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.activity.LiveVideoListActivity;
import im.velnetro.colorful.activity.VideoPlayActivity;
import im.velnetro.colorful.av.hls.task.DbHLSRoomUtils;
import im.velnetro.colorful.av.hls.task.DbHLSUploadTaskUtils;
import im.velnetro.colorful.av.hls.upload.QueuedUploadTask;
import im.velnetro.colorful.av.hls.upload.UploadQueuedThread;
import im.velnetro.colorful.av.hls.upload.UploadService;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.db.bean.HLSRoom;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 离线直播：上传列表里开始上传时先创建直播房间，分段传完后结束直播；
 * 直播列表里有这个房间（已直播完），点开显示它的标题和地点
 */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoJobTest {
    @Rule
    public final Jobs jobs = new Jobs();
    private Application app;
    private ServiceController<UploadService> service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        login("tok", 1L, Jobs.localRole(11L, 1L, "小明"));
        DbHLSRoomUtils.clearRooms();
        DbHLSUploadTaskUtils.clearTasks();
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
    }

    /** 录像页存任务的方式（后台写库），一个存完再存下一个，保持顺序 */
    private void store(QueuedUploadTask task) throws InterruptedException {
        final long before = DbHLSUploadTaskUtils.countTasks();
        UploadQueuedThread.saveTask(task);
        waitFor("task stored", () -> DbHLSUploadTaskUtils.countTasks() == before + 1);
    }

    private static File file(String path) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0x47, 1, 2, 3});
        }
        return file;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void offlineLiveIsUploadedEndedListedAndOpened() throws Exception {
        // 录像要相机：从录像页离线直播留在手机上的东西开始（房间命令、房间与封面、一个 TS 分段）
        String roomNo = "offline-3-1-11-" + System.currentTimeMillis();
        JSONObject room = new JSONObject().put("title", "西湖夜骑").put("address", "杭州西湖区")
                .put("longitude", 120.15).put("latitude", 30.25);
        store(new QueuedUploadTask(6, -1, roomNo, "cmd:" + room, 0, 0, true, null));
        file(HLSRecorderActivity.coverPath);
        UploadQueuedThread.saveRoom(new HLSRoom(roomNo, HLSRecorderActivity.coverPath, "西湖夜骑"));
        waitFor("room stored", () -> DbHLSRoomUtils.countRooms() == 1);
        store(new QueuedUploadTask(6, -1, roomNo, HLSRecorderActivity.coverPath, 0, 0, true, null));
        File ts = file(StoragePaths.hlsRecorderDir + "index0.ts");
        store(new QueuedUploadTask(7, 0, roomNo, ts.getPath(), 10000, 4, true, null));

        // 绑定上传服务时系统创建它
        service = Robolectric.buildService(UploadService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, UploadService.class), service.get().onBind(null));

        final HLSUploadActivity upload = Robolectric.buildActivity(HLSUploadActivity.class).setup().get();
        waitFor("stored live shown", () -> upload.uploadService != null);
        assertEquals("西湖夜骑", text(upload.getWindow().getDecorView(), R.id.titleTv));
        upload.findViewById(R.id.startOrPauseImg).performClick();
        waitFor("all uploaded", () -> "上传已完成".equals(upload.statusText.getText().toString()));
        waitFor("ts part deleted", () -> !ts.exists());
        // 最后一个分段传完后上传服务结束直播
        waitFor("live ended", () -> ShadowLog.getLogsForTag("UploadService").stream()
                .anyMatch(log -> log.msg.equals("end live success")));

        LiveVideoListActivity list = Robolectric.buildActivity(LiveVideoListActivity.class).setup().get();
        final ListView videos = ((PullToRefreshListView) list.findViewById(R.id.video_lv)).getRefreshableView();
        waitFor("live list", () -> videos.getAdapter().getCount() > videos.getHeaderViewsCount() + videos.getFooterViewsCount());
        int first = videos.getHeaderViewsCount();
        View item = videos.getAdapter().getView(first, null, videos);
        assertEquals("西湖夜骑", text(item, R.id.title));
        assertEquals("杭州西湖区", text(item, R.id.address));
        // 已结束的直播按看过的次数显示
        assertEquals("0人看过", text(item, R.id.viewer_count));

        videos.performItemClick(item, first, first);
        final VideoPlayActivity play = next(list, VideoPlayActivity.class);
        waitFor("video detail", () -> text(play.getWindow().getDecorView(), R.id.title).length() > 0);
        assertEquals("西湖夜骑", text(play.getWindow().getDecorView(), R.id.title));
        assertEquals("杭州西湖区", text(play.getWindow().getDecorView(), R.id.address));
    }
}
