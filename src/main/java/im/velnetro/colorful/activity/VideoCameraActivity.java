/*
 * Records a video with the camera through MediaRecorder and returns the file, a thumbnail and its
 * duration to the caller. onCreate opens the camera and adds its preview to the layout. The record
 * button's tag runs 0 → 1 → -1: the first tap goes through onRecordStart, toggleRecord and
 * startRecording, and the second tap calls stopAndSave. stopAndSave writes a JPEG thumbnail,
 * measures the duration with a MediaPlayer and finishes with RESULT_OK and the extras "url",
 * "imgUrl" and "videoLength". The camera and recorder are shared fields; onDestroy releases them,
 * locking the camera back first. Taps on the preview can request an auto focus at the touched
 * area.
 */
package im.velnetro.colorful.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.util.TimeUtils;
import im.velnetro.colorful.util.upload.CameraPreview;
import im.velnetro.colorful.util.upload.VideoThumbnails;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class VideoCameraActivity extends Activity implements View.OnClickListener, View.OnTouchListener {

    private MediaRecorder recorder;
    private Camera camera;
    private CameraPreview cameraPreview;
    private FrameLayout previewContainer;
    private Button recordButton;
    private MediaPlayer previewPlayer;
    private Camera.Parameters cameraParams;
    TextView timerText;
    /**
     * Set once recording has been started; it decides whether toggleRecord stops and whether back
     * asks for confirmation.
     */
    private boolean recording;
    private String outputPath;
    /**
     * The elapsed-time counters, reset to zero each time recording starts.
     */
    int recordSeconds, recordMinutes, recordHours;
    boolean started;

    private Camera.AutoFocusCallback autoFocusCallback;
    /**
     * Guards starting: onRecordStart clears it and sends message 0 to RecordFlagHandler 2 s later;
     * while it is false, a tap only shows a toast.
     */
    boolean canStart = true;
    private boolean focusEnabled = true;
    Handler handler = new Handler(new RecordFlagHandler(this));

    /**
     * Posted 1 s after the recorder is prepared.
     */
    private Runnable timerTask = new RecordTimerTask(this);

    private void initViews() {
        previewContainer = (FrameLayout) findViewById(R.id.take_video_layout);
        recordButton = (Button) findViewById(R.id.arc_hf_video_start);
        // Tag 0 means idle; onClick moves it to 1 while recording and to -1 after saving.
        recordButton.setTag(0);
        timerText = (TextView) findViewById(R.id.arc_hf_video_timer);
        timerText.setVisibility(View.GONE);
        recordButton.setOnClickListener(this);

        // Must run after previewContainer has been found, since openCamera adds the preview view
        // to it.
        openCamera();
        boolean isZoomSupported = camera.getParameters().getMaxZoom() == 0;

        // The output path has no extension: it is the video directory plus TimeUtils.now().
        outputPath = StoragePaths.videoDir + TimeUtils.now();
    }

    /**
     * run auto focus at the named area
     *
     * @param focusRect the focus area
     */
    private void focusAt(Rect focusRect) {
        Camera.Parameters params = camera.getParameters();
        // Returns without changing anything when the camera has no parameters or doesn't support
        // focus areas.
        if (params == null || params.getMaxNumFocusAreas() == 0) {
            return;
        }
        Rect targetFocusRect = new Rect();
        // Maps preview pixels to the camera's -1000..1000 space in integer math; for example, with
        // a 1080-pixel-wide preview, left = 540 gives 540*2000/1080 - 1000 = 0, the center.
        targetFocusRect.set(
                focusRect.left * 2000 / cameraPreview.getWidth() - 1000,
                focusRect.top * 2000 / cameraPreview.getHeight() - 1000,
                focusRect.right * 2000 / cameraPreview.getWidth() - 1000,
                focusRect.bottom * 2000 / cameraPreview.getHeight() - 1000);
        List<Camera.Area> focusAreas = new ArrayList<>();
        // A single area with weight 1000, the largest weight the camera API accepts.
        focusAreas.add(new Camera.Area(targetFocusRect, 1000));
        // change params
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        params.setFocusAreas(focusAreas);
        // Errors from setting parameters or starting auto focus are printed and otherwise ignored.
        try {
            camera.setParameters(params);
            camera.autoFocus(autoFocusCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("InlinedApi")
    private void openCamera() {
        // Opens the first back-facing camera; the preview view is kept unfocusable and disabled.
        camera = Camera.open();
        cameraPreview = new CameraPreview(this, camera);
        cameraPreview.setFocusable(false);
        cameraPreview.setEnabled(false);
        // auto focus
        cameraParams = camera.getParameters();
        cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        // With focusEnabled false, onTouch doesn't start a tap focus.
        this.focusEnabled = false;
        cameraParams.setRotation(90);
        camera.setParameters(cameraParams);

        try {
            // An IOException here only prints a stack trace.
            camera.setPreviewDisplay(cameraPreview.getHolder());
        } catch (IOException e) {
            e.printStackTrace();
        }

        previewContainer.addView(cameraPreview);
        // setup touch callback
        previewContainer.setOnTouchListener(this);
    }

    private void startRecording() {
        // Recording starts only when external storage is mounted; otherwise nothing happens.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            File outputFile = new File(outputPath);
            File fileDir = outputFile.getParentFile();
            if (!fileDir.exists()) {
                // If the output directory can't be created, the method returns before the camera
                // or recorder is touched.
                if (!fileDir.mkdirs()) {
                    return;
                }
            }

            recordSeconds = 0;
            recordMinutes = 0;
            recordHours = 0;
            started = true;
            camera.startPreview();
            // The camera must be unlocked before MediaRecorder.setCamera so that the recorder can
            // use it; onDestroy locks it again before release.
            camera.unlock();

            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            // Adds a 90° rotation hint to the file, matching the rotation set on the camera
            // parameters.
            recorder.setOrientationHint(90);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // The sources must be set before setProfile, and setProfile before setOutputFile, as
            // MediaRecorder requires; here the profile is 480p.
            recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_480P));
            recorder.setPreviewDisplay(cameraPreview.getHolder().getSurface());
            recorder.setOutputFile(outputPath);

            try {
                recorder.prepare();
                // The record icon, the timer text and the timer task are only started when prepare
                // succeeds.
                findViewById(R.id.ivVideoRecordTimeIcon).setVisibility(View.VISIBLE);
                timerText.setVisibility(View.VISIBLE);
                handler.postDelayed(timerTask, 1000);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // If start throws IllegalStateException, the screen closes with a "can't record"
                // toast.
                recorder.start();
            } catch (IllegalStateException e) {
                finish();
                Toast.makeText(this, "不能录制视频!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void onRecordStart() {
        if (canStart) {
            canStart = false;
            toggleRecord();
            handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            Toast.makeText(this, "2S的延迟操作", Toast.LENGTH_SHORT).show();
        }

    }

    private void stopAndSave() {
        // stop recorder and preview
        if (recorder != null) {
            try {
                // recorder.stop can throw RuntimeException, for example when hardly any data was
                // recorded; it is printed and saving continues.
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        // Builds a 400×500 thumbnail from the recorded file; a null bitmap still leaves an empty
        // .jpg file behind.
        Bitmap bitmap = VideoThumbnails.createScaledThumbnail(outputPath, 400, 500,
                MediaStore.Images.Thumbnails.MINI_KIND);
        DateFormat dateFormat = new DateFormat();
        // The image is named from the current time, as yyyyMMdd_hhmmss.jpg, in the image directory
        // created just below.
        CharSequence formatDate = dateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA));
        String name = formatDate + ".jpg";
        new File(StoragePaths.imageDir).mkdirs();
        name = StoragePaths.imageDir + name;
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(name);
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // The MediaPlayer is only used to read the video's duration in milliseconds for the
            // "videoLength" extra.
            previewPlayer = new MediaPlayer();
            previewPlayer.setDataSource(outputPath);
            previewPlayer.prepare();
            Intent intent = new Intent();
            intent.putExtra("url", outputPath);
            intent.putExtra("imgUrl", name);
            intent.putExtra("videoLength", previewPlayer.getDuration());
            setResult(RESULT_OK, intent);
            // Any failure in this block is ignored, so the activity then stays open without
            // setting a result.
            finish();
        } catch (Exception ignored) {

        }
    }

    private void toggleRecord() {
        // Stopping through this branch closes the screen with a toast and without setting a
        // result.
        if (recording) {
            // stop recording and close the screen
            recorder.stop(); // stop the recording
            Toast.makeText(this, "录制完成，已保存", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // start recording
            startRecording();
            // Set after startRecording returns.
            recording = true;
        }
    }

    /**
     * ask the user whether to quit the recording
     */
    private void confirmExit() {
        // The positive and negative buttons are handled by FinishDialogListener and
        // CancelDialogListener.
        new AlertDialog.Builder(VideoCameraActivity.this)
                .setTitle("退出")
                .setMessage("确定退出视频录制吗？")
                .setPositiveButton("确定", new FinishDialogListener(this))
                .setNegativeButton("取消", new CancelDialogListener(this))
                .show();
    }

    /**
     * Pads to two characters only when the decimal text has one character: 5 → "05", 12 → "12",
     * while -5 stays "-5".
     */
    public String twoDigits(int n) {
        String str = "" + n;
        if (str.length() == 1) {
            str = "0" + str;
        }
        return str;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.arc_hf_video_start:
                // The first tap (tag 0) switches to the recording background and starts; the
                // second (tag 1) sets -1 and saves, and later taps do nothing.
                if ((int) v.getTag() == 0) {
                    v.setBackgroundResource(R.drawable.btn_video_recording_selector);
                    v.setTag(1);
                    onRecordStart();
                } else if ((int) v.getTag() == 1) {
                    v.setTag(-1);
                    stopAndSave();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_video);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        autoFocusCallback = new PreviewAutoFocusCallback(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            // Locks the camera again after the recorder's use before releasing it; the recorder is
            // released first.
            camera.lock();
            camera.release();
            camera = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Back is always consumed: while recording it asks for confirmation, otherwise it closes
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (recording) {
                confirmExit();
            } else {
                VideoCameraActivity.this.finish();
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    @Override
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        // Acts only when the finger is lifted, the camera is open and focusEnabled is true.
        if (event.getAction() == MotionEvent.ACTION_UP && camera != null && focusEnabled) {
            float x = event.getX();
            float y = event.getY();
            float touchMajor = event.getTouchMajor();
            float touchMinor = event.getTouchMinor();
            // Builds a rectangle centered on the touch and sized by the touch ellipse; for example
            // x=500, y=800, major 40 and minor 30 give (480, 785, 520, 815).
            Rect targetFocusRect = new Rect(
                    (int) (x - touchMajor / 2),
                    (int) (y - touchMinor / 2),
                    (int) (x + touchMajor / 2),
                    (int) (y + touchMinor / 2));
            focusAt(targetFocusRect);
        }
        // Always returns false, so the touch is never reported as consumed.
        return result;
    }
}
