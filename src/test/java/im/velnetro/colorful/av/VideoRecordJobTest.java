package im.velnetro.colorful.av;

import static im.velnetro.colorful.Jobs.login;
import static im.velnetro.colorful.Jobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import im.velnetro.colorful.Jobs;
import im.velnetro.colorful.activity.MyVideoActivity;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.widget.videopicker.VideoPickerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

/**
 * 拍视频：视频文件夹里上传视频时，选视频页的“拍摄”打开拍摄页，拍两秒多、预览后选用，拍好的视频排进上传
 */
@RunWith(RobolectricTestRunner.class)
public class VideoRecordJobTest {
    @Rule
    public final Jobs jobs = new Jobs();

    @Test
    public void recordedVideoIsPreviewedChosenAndQueuedForUpload() throws Exception {
        login("tok", 1L, Jobs.localRole(11L, 1L, "小明"));
        Jobs.cameraPhone();

        Intent folder = new Intent(RuntimeEnvironment.getApplication(), MyVideoActivity.class)
                .putExtra("extra_role_id", 11L).putExtra("folder_id", 2L).putExtra("extra_title", "视频");
        MyVideoActivity videos = Robolectric.buildActivity(MyVideoActivity.class, folder).setup().get();
        videos.findViewById(R.id.upload_video).performClick();
        VideoPickerActivity picker = Jobs.next(videos, VideoPickerActivity.class);
        ViewGroup content = (ViewGroup) picker.findViewById(R.id.content);
        ListView list = (ListView) content.getChildAt(content.getChildCount() - 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        final VideoRecorderActivity recorder = Jobs.next(picker, VideoRecorderActivity.class);
        final TextView recordButton = (TextView) recorder.findViewById(R.id.recordBtn);
        waitFor("recorder ready", recordButton::isEnabled);

        // 预览画面出来，相机打开；按下拍摄，相机不断送来预览帧
        TextureView preview = (TextureView) recorder.findViewById(R.id.textureView);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 480, 640);
        final Camera camera = Jobs.camera(recorder);
        Camera.Size size = camera.getParameters().getPreviewSize();
        final byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 0x40);
        recordButton.performClick();
        final TextView time = (TextView) recorder.findViewById(R.id.recordTimeTv);
        waitFor("two seconds recorded", () -> {
            shadowOf(camera).invokePreviewCallback(frame);
            return time.getText().toString().equals("00:02");
        });
        recordButton.performClick();

        // 处理完打开预览，选用后拍好的视频交回文件夹，排进上传
        waitFor("preview", () -> shadowOf(recorder).peekNextStartedActivity() != null);
        VideoPreviewActivity previewPage = Jobs.next(recorder, VideoPreviewActivity.class);
        previewPage.findViewById(R.id.chooseBtn).performClick();
        Jobs.returnTo(recorder, previewPage);
        Jobs.returnTo(picker, recorder);
        Jobs.returnTo(videos, picker);
        Intent recorded = shadowOf(recorder).getResultIntent();
        File video = new File(recorded.getStringExtra("extra_video_path"));
        assertTrue(video.length() > 0);
        assertTrue(recorded.getIntExtra("extra_video_time", 0) >= 2000);
        assertEquals("视频(1)", ((TextView) videos.findViewById(R.id.navigationTitle)).getText().toString());
    }

    @Test
    public void recordingStoppedBeforeAnyFrameStillEndsProcessing() throws Exception {
        login("tok", 1L, Jobs.localRole(11L, 1L, "小明"));
        Jobs.cameraPhone();
        final VideoRecorderActivity recorder = Robolectric.buildActivity(VideoRecorderActivity.class).setup().get();
        final TextView recordButton = (TextView) recorder.findViewById(R.id.recordBtn);
        waitFor("recorder ready", recordButton::isEnabled);
        TextureView preview = (TextureView) recorder.findViewById(R.id.textureView);
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 480, 640);

        // 按下拍摄马上停下：一帧也没有，处理中的提示也要收起
        recordButton.performClick();
        recordButton.performClick();
        assertTrue(recorder.processingDialog.isShowing());
        waitFor("processing ended", () -> !recorder.processingDialog.isShowing());
    }
}
