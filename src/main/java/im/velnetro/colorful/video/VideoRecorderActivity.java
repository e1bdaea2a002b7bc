/*
 * Records a clip from the camera behind a live preview. onCreate opens the camera and registers
 * this activity for the surface callbacks, which start and stop the preview. The record button
 * switches between startRecording and stopRecording. startRecording unlocks the camera and hands
 * it to a MediaRecorder that writes to a fixed temp file. stopRecording reads the clip's duration
 * and returns the path and duration as the result, and onDestroy releases the recorder and the
 * camera.
 */
package im.velnetro.colorful.video;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.config.StoragePaths;

import java.io.File;
import java.io.IOException;

public class VideoRecorderActivity extends NavigationBarActivity
        implements SurfaceHolder.Callback, View.OnClickListener {
    private SurfaceView surfaceView;
    /**
     * Opened in onCreate and used by the preview callbacks, by the recorder, and by onDestroy.
     */
    private Camera camera;
    /**
     * Created anew by each startRecording; it stays null until then, and onDestroy checks for
     * that.
     */
    private MediaRecorder recorder;
    private Button recordButton;
    /**
     * True from startRecording until stopRecording; the record button reads it to decide which of
     * the two to call.
     */
    private boolean recording;

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Runs from onCreate, so camera is already set when the surface callbacks registered here
     * start using it.
     */
    private void openCamera() {
        camera = Camera.open();
        surfaceView.getHolder().addCallback(this);
        // Push-buffer type is what camera preview needs on old Android versions; newer versions
        // set it themselves and ignore this call.
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        Camera.Parameters params = camera.getParameters();
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        // setRotation tags captured stills, while setDisplayOrientation turns the on-screen
        // preview to portrait.
        params.setRotation(90);
        camera.setDisplayOrientation(90);
        camera.setParameters(params);

        // surfaceCreated sets the preview display again once the surface exists.
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            // Starting swaps the button background and disables the cameraSwitch view; stopping
            // ends the activity through stopRecording.
            case R.id.recordBtn:
                if (recording) {
                    stopRecording();
                } else {
                    recordButton.setBackgroundResource(R.drawable.btn_video_recording_selector);
                    recordButton.setEnabled(true);
                    findViewById(R.id.cameraSwitch).setEnabled(false);
                    startRecording();
                }
                break;

            default:
        }
    }

    /**
     * The layout must be set before the views are looked up, and surfaceView must be found before
     * openCamera registers on its holder.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_recorder);

        //初始化布局
        setNavigationBarVisible(false);
        findViewById(R.id.back).setOnClickListener(this);
        recordButton = (Button) findViewById(R.id.recordBtn);
        recordButton.setOnClickListener(this);

        //相机预览
        surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        openCamera();
    }

    @Override
    protected void onDestroy() {
        // The recorder is released before the camera; lock takes back the camera that
        // startRecording unlocked for the recorder, and only then is the camera released.
        super.onDestroy();

        if (recorder != null) {
            recorder.release();
        }

        if (camera != null) {
            camera.lock();
            camera.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideStatusBarAndNavigationBar();
    }

    /**
     * Starts the preview once the surface exists and has a size; it returns early while the holder
     * has no surface, and failures are only logged.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        if (surfaceView.getHolder().getSurface() == null) {
            return;
        }

        try {
            camera.startPreview();
        } catch (Exception e) {
            Log.e("摄像预览错误", "Error starting camera preview: " + e.getMessage());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Attaches the camera preview to the newly created surface; an IOException is only logged.
        try {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            Log.e("视频预览加载错误", "Error setting camera preview: " + e.getMessage());
        }
    }

    /**
     * Any exception from stopPreview is ignored, so surface teardown goes on.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        try {
            camera.stopPreview();
        } catch (Exception e) {
        }
    }

    /**
     * MediaRecorder must be set up in this order: camera, sources, output format, encoders, size
     * and output, then prepare and start. Out of order, it throws IllegalStateException.
     */
    private void startRecording() {
        recording = true;
        camera.startPreview();
        // unlock must come before setCamera so that MediaRecorder can take over the camera.
        camera.unlock();

        recorder = new MediaRecorder();
        recorder.setCamera(camera);
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);

        // 1024 * 1000 = 1,024,000 bits per second, about 1 Mbit/s.
        recorder.setVideoEncodingBitRate(1024 * 1000);
        // Tags the output to play rotated by 90 degrees, matching the portrait preview set in
        // openCamera.
        recorder.setOrientationHint(90);
        recorder.setVideoSize(720, 480);
        recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
        // The video directory is created if missing; every recording writes to the same
        // recorder_temp path.
        File dir = new File(StoragePaths.videoDir);
        if(!dir.exists()) {
            dir.mkdirs();
        }
        recorder.setOutputFile(StoragePaths.videoDir + "recorder_temp");

        // Prepare failures are only printed; start then throws IllegalStateException, which the
        // next block handles.
        try {
            recorder.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            recorder.start();
        } catch (IllegalStateException e) {
            finish();
            Toast.makeText(this, "录制视频出错", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops the recorder, then opens the file with a throwaway MediaPlayer to read its duration;
     * if that fails, the duration stays 0.
     */
    private void stopRecording() {
        recording = false;
        recorder.stop();

        // read the recorded clip's duration to return it with the result
        int duration = 0;
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(StoragePaths.videoDir + "recorder_temp");
            mp.prepare();
            // Duration is in milliseconds: a 12.5 second clip gives 12500.
            duration = mp.getDuration();
            mp.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The caller receives RESULT_OK with the temp file path under extra_video_path and the
        // duration under extra_video_time.
        Intent result = new Intent();
        result.putExtra(
                "extra_video_path",
                StoragePaths.videoDir + "recorder_temp"
                );
        result.putExtra("extra_video_time", duration);
        setResult(RESULT_OK, result);
        finish();
    }
}
