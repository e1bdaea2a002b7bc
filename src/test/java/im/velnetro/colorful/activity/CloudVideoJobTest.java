package im.velnetro.colorful.activity;

import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.service.UploadService;
import im.velnetro.colorful.widget.videopicker.VideoPickerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * 云视频：视频文件夹里上传选好的视频（带缩略图），上传后文件夹里有它（1 个），缩略图在服务器上
 */
@RunWith(RobolectricTestRunner.class)
public class CloudVideoJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    /** 手机里一段 4 秒、320x240 的视频（媒体库读得出它的尺寸、时长和画面） */
    static File phoneVideo(File dir, byte[] bytes) throws Exception {
        File video = new File(dir, "ride.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(bytes);
        }
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 2000000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        return video;
    }

    private static String fileCount(ListView folders) {
        View item = folders.getAdapter().getView(0, null, folders);
        return ((TextView) item.findViewById(R.id.tv_file_count)).getText().toString();
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.navigationTitle)).getText().toString();
    }

    private static MyVideoActivity openFolder(MyAllVideoActivity all, ListView folders) {
        folders.performItemClick(null, 0, 0);
        Intent open = shadowOf(all).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(MyVideoActivity.class, open).setup().get();
    }

    @Test
    public void pickedVideoIsUploadedWithItsThumbnailAndListedInTheFolder() throws Exception {
        login("tok", 1L, Jobs.localRole(11L, 1L, "小明"));
        Intent fromProfile = new Intent(RuntimeEnvironment.getApplication(), MyAllVideoActivity.class)
                .putExtra("extra_role_id", 11L).putExtra("FolderType", 2);
        MyAllVideoActivity all = Robolectric.buildActivity(MyAllVideoActivity.class, fromProfile).setup().get();
        final ListView folders = (ListView) all.findViewById(R.id.lv);
        waitFor("folders", () -> folders.getAdapter().getCount() > 0);
        assertEquals("0个", fileCount(folders));

        final MyVideoActivity videos = openFolder(all, folders);
        final GridView grid = (GridView) videos.findViewById(R.id.gridView);
        waitFor("folder files", () -> grid.getEmptyView() != null);
        assertEquals("视频(0)", title(videos));
        byte[] bytes = {0, 0, 0, 0x18, 'f', 't', 'y', 'p', (byte) 0x9C, (byte) 0xFF};
        File video = phoneVideo(videos.getCacheDir(), bytes);
        videos.findViewById(R.id.upload_video).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(videos).getNextStartedActivityForResult();
        assertEquals(VideoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(videos).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_video_path", video.getPath()).putExtra("extra_video_time", 4000));
        assertEquals("视频(1)", title(videos));
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UploadService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(UploadService.class, service).create().startCommand(0, 1);
        waitFor("upload", () -> grid.getAdapter().getView(0, null, grid).findViewById(R.id.layout).getVisibility() == View.GONE);
        videos.finish();
        shadowOf(all).receiveResult(new Intent(all, MyVideoActivity.class), Activity.RESULT_CANCELED, null);
        waitFor("video counted", () -> "1个".equals(fileCount(folders)));

        final MyVideoActivity again = openFolder(all, folders);
        waitFor("video listed", () -> ((GridView) again.findViewById(R.id.gridView)).getEmptyView() != null);
        assertEquals("视频(1)", title(again));
        // 列出的是服务器上的视频和缩略图：与手机里的视频、选用时截的画面一样
        String url = again.uploadTasks.get(0).task.getFilePath();
        String thumbnail = again.uploadTasks.get(0).task.getThumbnailUrl();
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
        try (InputStream in = new URL(thumbnail).openStream()) {
            Bitmap shown = BitmapFactory.decodeStream(in);
            assertEquals(640, shown.getWidth());
            assertEquals(480, shown.getHeight());
        }
    }
}
