package im.velnetro.colorful.av;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.deviceinfo.level.core.DeviceLevel;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.util.StorageUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;
import im.velnetro.media.CommandCallback;
import im.velnetro.video.VideoProcessor;
import im.velnetro.video.VideoUploader;
import im.velnetro.video.exception.ProcessException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 拍摄短视频（最长 1 分钟）。
 * <p>
 * 预览帧裁剪旋转为 I420 后按 2 秒一段写成 YUV 文件（FrameProcessThread），
 * 每段转为加水印的 H.264（FrameEncodingThread），录完后拼接各段并合入录音得到 MP4，
 * 在 VideoPreviewActivity 中预览；选用时返回视频路径和时长（extra_video_path、extra_video_time）。
 * </p>
 */
public class VideoRecorderActivity extends NavigationBarActivity implements
        Camera.PreviewCallback, TextureView.SurfaceTextureListener {

    /** 拼接后的视频（无声） */
    static final String concatFilePath = StoragePaths.videoRecorderDir + "concat.mp4";
    /** 录音文件（AAC） */
    static final String audioFilePath = StoragePaths.videoRecorderDir + "audio.m4a";

    private static final int REQUEST_PREVIEW = 1;
    private static final int FRAME_RATE = 15;

    private TextureView textureView;
    private Camera camera;
    private int cameraFacing = 0;
    private int previewWidth;
    private int previewHeight;
    private int cropWidth;
    private int cropHeight;
    private int cropX;
    private int cropY;
    private ArrayList<byte[]> callbackBuffers;

    private MediaRecorder audioRecorder;
    private ScheduledExecutorService tickScheduler;
    private FinishHandler finishHandler;
    private FileOutputStream segmentOutput;

    VideoUploader videoUploader;
    String watermarkPath;
    String videoPath;

    VideoRecordProgressBar progressBar;
    TextView recordTimeText;
    Button recordButton;
    Dialog processingDialog;
    PowerManager.WakeLock wakeLock;

    ArrayBlockingQueue<byte[]> frameQueue;
    ArrayBlockingQueue<String> segmentPathQueue;
    List<String> segmentPaths;
    FrameEncodingThread frameWriterThread;

    /** 正在拍摄 */
    boolean isCapturing;
    /** 帧写入线程运行中 */
    boolean reviewPending;
    /** 到了分段的时候 */
    boolean segmentPending;
    /** 放弃拍摄 */
    boolean stopRequested;
    boolean writeFailed;
    boolean inBackground;
    boolean openPreviewOnResume;

    /** 已拍摄的毫秒数 */
    int recordedTime;
    int progress;
    int frameCount;
    int maxFrameCount;
    /** 正在写入的 YUV 分段序号 */
    int segmentIndex;

    final String getFramePath(int index) {
        return StoragePaths.videoRecorderDir + "segment" + index;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_av_video_recorder);
        setNavigationTitle("拍摄视频");
        setNavigationRightIcon(R.drawable.title_switch_camera_selector);
        setNavigationRightIconEnable(false);

        textureView = (TextureView) findViewById(R.id.textureView);
        textureView.setSurfaceTextureListener(this);
        progressBar = (VideoRecordProgressBar) findViewById(R.id.progressBar);
        progressBar.setMax(1200);
        recordTimeText = (TextView) findViewById(R.id.recordTimeTv);
        recordButton = (Button) findViewById(R.id.recordBtn);
        recordButton.setOnClickListener(this);
        recordButton.setEnabled(false);

        finishHandler = new FinishHandler(this);
        frameQueue = new ArrayBlockingQueue<byte[]>(FRAME_RATE * 3);
        segmentPathQueue = new ArrayBlockingQueue<String>(100);
        segmentPaths = new ArrayList<String>();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN
                || DeviceLevel.getLevel(getApplicationContext()) < 12) {
            TextButtonsDialog dialog = showDialog("抱歉，当前设备暂不支持拍摄视频");
            dialog.addButton("确定", new ConfirmDialogListener(this, dialog));
            return;
        }
        if (!StorageUtils.isExternalStorageMounted()) {
            TextButtonsDialog dialog = showDialog("SD卡未装载，请先装载SD卡。");
            dialog.addButton("确定", new DismissAndEndListener(this, dialog));
            return;
        }
        if (StorageUtils.getAvailableStorageSize() / 1024L / 1024L < 100) {
            TextButtonsDialog dialog = showDialog("手机剩余存储空间不足100M，请先清理存储空间。");
            dialog.addButton("确定", new DismissAndTerminateListener(this, dialog));
            return;
        }
        new File(StoragePaths.videoRecorderDir).mkdirs();

        videoUploader = VideoUploader.getInstance(ColorfulApplication.getAppContext());
        watermarkPath = getFilesDir().getAbsolutePath() + File.separator + "video_watermark.png";
        new WatermarkLoadTask(this).executeOnExecutor(Executors.newSingleThreadExecutor());
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "VideoRecorderActivity");
    }

    /** 不可取消的提示，按钮由调用者加上 */
    private TextButtonsDialog showDialog(String title) {
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitle(title);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recordBtn:
                if (isCapturing) {
                    stopRecording(false);
                } else {
                    startRecording();
                }
                break;
            default:
                super.onClick(view);
        }
    }

    @Override
    public void onNavigationLeftClick() {
        if (isCapturing || reviewPending || frameWriterThread != null && frameWriterThread.isAlive()) {
            TextButtonsDialog dialog = new TextButtonsDialog().show(this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.setTitle("确定放弃拍摄？");
            dialog.addButton("取消", new DismissDialogListener(this, dialog));
            dialog.addButton("确定", new StopConfirmClickListener(this, dialog));
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onNavigationLeftClick();
    }

    @Override
    public void onNavigationRightClick() {
        if (camera != null && !isCapturing) {
            releaseCamera();
            cameraFacing = cameraFacing == 0 ? 1 : 0;
            openCamera(textureView.getSurfaceTexture());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        inBackground = false;
        if (openPreviewOnResume) {
            openPreviewOnResume = false;
            openPreview();
        }
        if (camera == null && textureView.isAvailable() && videoUploader != null) {
            openCamera(textureView.getSurfaceTexture());
        }
        if (!isCapturing) {
            // 两分钟不拍摄则关闭页面
            finishHandler.sendEmptyMessageDelayed(1, 120000L);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        inBackground = true;
        finishHandler.removeCallbacksAndMessages(null);
        if (isCapturing) {
            stopRecording(false);
        }
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finishHandler.removeCallbacksAndMessages(null);
        releaseResources();
        if (processingDialog != null) {
            processingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PREVIEW) {
            return;
        }
        if (resultCode == RESULT_OK) {
            Intent result = new Intent();
            result.putExtra("extra_video_path", videoPath);
            result.putExtra("extra_video_time", recordedTime);
            setResult(RESULT_OK, result);
            finish();
        } else {
            // 重新拍摄
            new File(videoPath).delete();
            resetRecording();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (videoUploader != null) {
            openCamera(surfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    private void openCamera(SurfaceTexture surfaceTexture) {
        try {
            camera = Camera.open(cameraFacing);
            camera.setDisplayOrientation(90);
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
            TextButtonsDialog dialog = showDialog("无法打开相机，可能是没有权限，请到系统权限管理中开启“拍照/录像”权限。");
            dialog.addButton("确定", new DismissAndExitListener(this, dialog));
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        Camera.Size previewSize = CameraUtils.chooseClosestPreviewSize(640, 480, parameters);
        previewWidth = previewSize.width;
        previewHeight = previewSize.height;
        parameters.setPreviewSize(previewWidth, previewHeight);
        int[] range = CameraUtils.chooseClosestFpsRange(30, parameters);
        parameters.setPreviewFpsRange(range[0], range[1]);
        camera.setParameters(parameters);

        // 取预览中间的 360x480（旋转后为 480x360）
        cropWidth = Math.min(360, previewWidth);
        cropHeight = Math.min(480, previewHeight);
        cropX = (previewWidth - cropWidth) / 2;
        cropY = (previewHeight - cropHeight) / 2;

        if (callbackBuffers == null || callbackBuffers.get(0).length < previewWidth * previewHeight * 3 / 2) {
            callbackBuffers = new ArrayList<byte[]>();
            for (int i = 0; i < 2; i++) {
                callbackBuffers.add(new byte[previewWidth * previewHeight * 3 / 2]);
            }
        }
        for (byte[] buffer : callbackBuffers) {
            camera.addCallbackBuffer(buffer);
        }
        camera.setPreviewCallbackWithBuffer(this);
        try {
            camera.setPreviewTexture(surfaceTexture);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
            releaseCamera();
            TextButtonsDialog dialog = showDialog("相机无法预览，可能是其他应用正在使用相机，请尝试清理应用后台");
            dialog.addButton("确定", new DismissAndLeaveListener(this, dialog));
            return;
        }
        if (Camera.getNumberOfCameras() > 1) {
            setNavigationRightIconEnable(true);
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallbackWithBuffer(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private boolean startAudio() {
        audioRecorder = new MediaRecorder();
        try {
            audioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            audioRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            audioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            audioRecorder.setAudioChannels(1);
            audioRecorder.setAudioSamplingRate(44100);
            audioRecorder.setAudioEncodingBitRate(64000);
            audioRecorder.setOutputFile(audioFilePath);
            audioRecorder.prepare();
            audioRecorder.start();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            audioRecorder.release();
            audioRecorder = null;
            TextButtonsDialog dialog = showDialog("录音初始化失败，可能是没有权限，请到系统权限管理中开启“录音”权限。");
            dialog.addButton("确定", new DismissAndQuitListener(this, dialog));
            return false;
        }
    }

    private void startRecording() {
        if (camera == null) {
            return;
        }
        finishHandler.removeCallbacksAndMessages(null);
        new File(audioFilePath).delete();
        if (!startAudio()) {
            return;
        }
        segmentIndex = 1;
        try {
            segmentOutput = new FileOutputStream(getFramePath(segmentIndex));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            writeFailed = true;
            showRecordError();
            return;
        }
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        setNavigationRightIconEnable(false);
        recordButton.setBackgroundResource(R.drawable.btn_video_recording_selector);
        isCapturing = true;
        new FrameProcessThread(this).start();

        float frameInterval = 1000f / FRAME_RATE;
        tickScheduler = Executors.newSingleThreadScheduledExecutor();
        tickScheduler.scheduleAtFixedRate(new ProgressTickRunnable(this, frameInterval), 0L, 5L,
                TimeUnit.MILLISECONDS);
    }

    /**
     * 停止拍摄
     *
     * @param cancel 放弃拍摄时为 true，不再处理已拍的视频
     */
    final void stopRecording(boolean cancel) {
        if (!isCapturing) {
            return;
        }
        isCapturing = false;
        if (tickScheduler != null) {
            tickScheduler.shutdown();
            tickScheduler = null;
        }
        if (audioRecorder != null) {
            try {
                audioRecorder.stop();
            } catch (Exception e) {
                e.printStackTrace();
                writeFailed = true;
            }
            audioRecorder.release();
            audioRecorder = null;
        }
        // 唤醒帧写入线程
        frameQueue.offer(new byte[0]);
        recordButton.setEnabled(false);
        if (!cancel) {
            processingDialog = ProgressDialog.show(this, null, "正在处理视频...", true, false);
        }
    }

    /** 释放相机、录音和计时 */
    final void releaseResources() {
        releaseCamera();
        if (tickScheduler != null) {
            tickScheduler.shutdown();
            tickScheduler = null;
        }
        if (audioRecorder != null) {
            audioRecorder.release();
            audioRecorder = null;
        }
        closeSegmentOutput();
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    private void resetRecording() {
        writeFailed = false;
        stopRequested = false;
        segmentPending = false;
        recordedTime = 0;
        progress = 0;
        frameCount = 0;
        maxFrameCount = 0;
        segmentIndex = 0;
        segmentPaths.clear();
        segmentPathQueue.clear();
        frameQueue.clear();
        frameWriterThread = null;
        progressBar.setProgress(0);
        recordTimeText.setText("00:00");
        recordButton.setBackgroundResource(R.drawable.btn_video_record_selector);
        recordButton.setEnabled(true);
        if (Camera.getNumberOfCameras() > 1) {
            setNavigationRightIconEnable(true);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (isCapturing && !writeFailed && frameCount < maxFrameCount) {
            if (frameQueue.remainingCapacity() > 0) {
                byte[] frame = new byte[cropWidth * cropHeight * 3 / 2];
                if (YuvConvertUtils.convertToI420(data, previewWidth, previewHeight,
                        cameraFacing == 0 ? cropX : previewWidth - cropX - cropWidth,
                        cropY, cropWidth, cropHeight, cameraFacing != 0 ? 270 : 90, frame, 1) == 0) {
                    frameQueue.offer(frame);
                    frameCount++;
                }
            } else {
                LogUtil.log("VideoRecorderActivity", "frame queue full, drop frame");
            }
        }
        camera.addCallbackBuffer(data);
    }

    /** 写入一帧；到了分段的时候结束当前分段，交给转码线程 */
    final void writeFrame(byte[] data) {
        try {
            segmentOutput.write(data);
        } catch (IOException e) {
            e.printStackTrace();
            writeFailed = true;
            return;
        }
        if (segmentPending) {
            segmentPending = false;
            closeSegmentOutput();
            segmentPathQueue.offer(getFramePath(segmentIndex));
            if (segmentIndex == 1) {
                frameWriterThread = new FrameEncodingThread(this);
                frameWriterThread.start();
            }
            segmentIndex++;
            try {
                segmentOutput = new FileOutputStream(getFramePath(segmentIndex));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                writeFailed = true;
            }
        }
    }

    final void closeSegmentOutput() {
        if (segmentOutput != null) {
            try {
                segmentOutput.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            segmentOutput = null;
        }
    }

    /** 一段 YUV 转为加水印的 H.264（输出可与输入同名，先把输入改名为临时文件） */
    final void processVideo(String yuvPath, String h264Path) {
        String tempPath = yuvPath + ".yuv";
        new File(yuvPath).renameTo(new File(tempPath));
        String cmd = VideoProcessor.buildWatermarkCommand(tempPath, h264Path, watermarkPath,
                cropHeight, cropWidth, cameraFacing != 0, 29, false);
        execute(cmd, new YuvToH264Callback(this, cmd, tempPath));
    }

    final void concatSegments(String[] segments, double frameRate, String outputPath) {
        String cmd = VideoProcessor.buildConcatCommand(segments, frameRate, outputPath);
        execute(cmd, new ConcatH264Callback(this, cmd));
    }

    final void mergeAudio(String audioPath, String concatPath, String outputPath) {
        String cmd = VideoProcessor.buildMergeCommand(concatPath, audioPath, outputPath);
        execute(cmd, new AacMp4ToMp4Callback(this, cmd, audioPath, concatPath));
    }

    private void execute(String cmd, CommandCallback callback) {
        try {
            videoUploader.execute(cmd, callback);
        } catch (ProcessException e) {
            e.printStackTrace();
            writeFailed = true;
        }
    }

    final void deleteSegments() {
        for (String path : segmentPaths) {
            new File(path).delete();
        }
    }

    final void openPreview() {
        Intent intent = new Intent(this, VideoPreviewActivity.class);
        intent.putExtra("video_path", videoPath);
        startActivityForResult(intent, REQUEST_PREVIEW);
    }

    final void showDecoderError() {
        TextButtonsDialog dialog = showDialog("抱歉！载入编解码库失败，请重试。");
        dialog.addButton("确定", new DismissAndFinishListener(this, dialog));
    }

    final void showRecordError() {
        if (processingDialog != null) {
            processingDialog.dismiss();
        }
        releaseResources();
        TextButtonsDialog dialog = showDialog("抱歉！录像出现问题，请重试。");
        dialog.addButton("确定", new DismissAndCloseListener(this, dialog));
    }
}
