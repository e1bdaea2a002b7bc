/*
 * Runs a live or offline video broadcast: camera preview frames and microphone audio are captured,
 * written into numbered raw part files, and each finished part is handed to encoding and upload
 * queues. onCreate checks the device and storage, then starts location; onResume opens the camera
 * and the audio recorder. The start buttons create a room, over the network or as a saved offline
 * task, and onRoomCreated then calls startLive, which starts the worker threads and a fixed-rate
 * tick. onPreviewFrame puts cropped I420 frames into frameDataQueue. writeVideoData and
 * writeAudioData append them to the current part files and close both parts in step through
 * partCount. The recording flags are shared with the worker threads, and pauseLock with
 * pauseCondition wakes a waiting thread after a pause or a stop.
 */
package im.velnetro.colorful.av.hls;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.deviceinfo.level.core.DeviceLevel;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.velnetro.api.domain.Comment;

import im.velnetro.video.VideoProcessor;
import im.velnetro.video.VideoUploader;
import im.velnetro.video.exception.ProcessException;
import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.av.CameraUtils;
import im.velnetro.colorful.av.VideoRecordProgressBar;
import im.velnetro.colorful.av.YuvConvertUtils;
import im.velnetro.colorful.av.hls.request.CreateRoomParam;
import im.velnetro.colorful.av.hls.request.CreateRoomRequest;
import im.velnetro.colorful.av.hls.request.EndLiveParam;
import im.velnetro.colorful.av.hls.request.EndLiveRequest;
import im.velnetro.colorful.av.hls.upload.CompletionListener;
import im.velnetro.colorful.av.hls.upload.QueuedUploadTask;
import im.velnetro.colorful.av.hls.upload.UploadQueuedThread;
import im.velnetro.colorful.av.hls.upload.UploadService;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.fragment.VideoCommentFragment2;
import im.velnetro.colorful.fragment.CommentListener;
import im.velnetro.colorful.fragment.OnCommentSelectedListener;
import im.velnetro.colorful.fragment.VideoCommentFragment;
import im.velnetro.colorful.net.AppConfig;
import im.velnetro.colorful.net.RequestManager;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.DisplayUtils;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.util.StorageUtils;
import im.velnetro.colorful.widget.RatioTextureView;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class HLSRecorderActivity extends NavigationBarActivity implements
		Camera.PreviewCallback,
		TextureView.SurfaceTextureListener, View.OnClickListener, BDLocationListener, ByteDataListener, CompletionListener, CommentListener, OnCommentSelectedListener {


	/**
	 * Cover JPEG that saveCover writes from the first recorded preview frame; the name has no
	 * extension.
	 */
	public static final String coverPath = StoragePaths.hlsRecorderDir + "cover";

	private RatioTextureView textureView;
	private Camera camera;
	/**
	 * 0 selects the back-camera path and any other value the front-camera path. It decides the
	 * mirrored crop offset, the 90 or 270 degree rotation and the mirror flag passed to the
	 * watermark command.
	 */
	private int cameraFacing = 0;
	/**
	 * Set in openCamera to the supported preview size closest to 640x480; every crop and buffer
	 * size below is derived from these two values.
	 */
	private int previewWidth;
	private int previewHeight;
	/** 裁剪后的宽度 */
	private int cropWidth;
	/** 裁剪后的高度 */
	private int cropHeight;
	/**
	 * Horizontal offset in preview pixels, computed by computeCrop from the height of the bars
	 * drawn over the preview; mirrored for the front camera.
	 */
	private int cropX;
	/**
	 * Vertical offset that centres cropHeight within previewHeight; 0 when the crop covers the
	 * full preview height.
	 */
	private int cropY;
	/**
	 * Fixed at 15 by getFrameRate; it sizes frameDataQueue at 45 entries and sets the tick
	 * interval passed to RecordTickTask.
	 */
	private int frameRate;

	/**
	 * The raw I420 file of the part currently being written; writeVideoData replaces it whenever a
	 * part closes.
	 */
	private File videoFrameFile;
	private FileOutputStream videoFileStream;

	/**
	 * Cropped I420 frames waiting to be written, bounded by frameQueueCapacity. onPreviewFrame
	 * drops a frame when the queue is full, and stopRecording offers an empty array into it.
	 */
	ArrayBlockingQueue<byte[]> frameDataQueue;
	/**
	 * Frame buffers already written to disk. writeVideoData adds them back and onPreviewFrame
	 * reuses them, so buffers are not allocated for every frame.
	 */
	private Vector<byte[]> frameDataPool;
	private int frameQueueCapacity;
	/**
	 * Two NV21 buffers of previewWidth*previewHeight*3/2 bytes handed to the camera. They are kept
	 * across camera reopens unless the new preview size needs larger ones.
	 */
	private ArrayList<byte[]> callbackBuffers;

	boolean recording;
	private boolean inBackground;
	/**
	 * Recording progress shown on progressBar (max 1200); startLive sets it to 1.
	 */
	int progress;
	int elapsedSeconds;


	/**
	 * Fixed-rate executor running RecordTickTask; shut down by releaseRecorders, and by
	 * stopRecording when not uploading.
	 */
	private ScheduledExecutorService frameScheduler;
	VideoUploader uploader;
	PartEncodeThread partEncodeThread;
	boolean needNewVideoPart;
	/**
	 * Closed video parts in order, each with its file path, duration, frame count and progress;
	 * capacity 400.
	 */
	ArrayBlockingQueue<FramePart> framePartsQueue;
	/**
	 * Paths of closed audio parts in order, queued by writeAudioData; capacity 400.
	 */
	ArrayBlockingQueue<String> audioPathsQueue;
	Vector<FilePart> audioParts;
	/**
	 * Both part indices restart at 1 when capture starts outside a pause, and each grows by one
	 * whenever its part is closed.
	 */
	int videoPartIndex;
	int audioPartIndex;
	/**
	 * True from startLive on. While set, back is ignored, the left button asks before ending, and
	 * onStop pauses recording instead of releasing the devices.
	 */
	private boolean liveActive;
	/**
	 * Number of parts closed on each side: writeVideoData increments partCount, and writeAudioData
	 * raises audioPartCount to match and closes an audio part when it lags behind.
	 */
	private int audioPartCount;
	private int partCount;

	// 已写入的当前part中的帧数量
	int framesInPart;
	// 最后一个已写入part的结束时间
	int lastPartEnd;
	// 一直增长的时间戳
	int frameTimestamp;

	/**
	 * Total frames accepted by onPreviewFrame; frames are only accepted while this is below
	 * maxFrameCount.
	 */
	private int frameCount;
	int maxFrameCount;

	/**
	 * Set when a part file cannot be opened or written. From then on onPreviewFrame accepts no
	 * frames, and startVideoCapture and startAudioCapture do nothing.
	 */
	boolean hasError;
	/**
	 * Set by stopUploadAndExit; it cuts the draining loops in writeVideoData and writeAudioData
	 * short and keeps PartEncodeThread from being started.
	 */
	boolean stopping;

	private long startTime;
	/**
	 * Partial wake lock taken in onCreate and released in onDestroy so the CPU keeps running while
	 * the screen-on flag is set.
	 */
	private PowerManager.WakeLock wakeLock;

	boolean uploadFinished;
	int uploadedSize;
	long uploadStartTime;
	int uploadedCount;
	int uploadSpeed;
	long lastSpeedTime;

	private LocationClient locationClient;

	private BDLocation lastLocation;

	private Dialog loadingDialog;

	RecorderHandler uiHandler;
	boolean commentsEnabled;
	boolean commentsShown;

	private VideoCommentFragment2 commentListFragment;
	private VideoCommentFragment commentEditFragment;
	private boolean flashOn;

	// 录像线程暂停锁
	boolean paused;
	/**
	 * Created in onCreate only when the device and storage checks pass. resumeRecording and
	 * stopRecording clear paused before signalling pauseCondition, so a thread waiting on it sees
	 * the new state when it wakes.
	 */
	Lock pauseLock;
	Condition pauseCondition;

	UploadService uploadService;
	private ServiceConnection uploadServiceConnection;
	String watermarkPath;
	boolean fromChat; // 是否是从聊天页面发起
	long currentTimeFlag;
	boolean offlineRecording;
	String liveTitle;
	String liveLocation;
	boolean progressShown;
	int totalDuration; // 视频总长度

	/**
	 * Room key: the server room number, or the generated "offline-..." key when recording offline.
	 */
	String roomNo;
	VideoRecordProgressBar progressBar;
	TextView recordTimeView;
	TextView uploadSpeedView;
	EditText titleEdit;
	private TextView locationView;
	private ImageView pauseOrGoOnImage;
	private TextView pauseOrGoOnInfoView;
	private Button startButton;
	private Button startOfflineButton;

	/**
	 * Twice the minimum AudioRecord buffer for 44100 Hz mono 16-bit PCM; used as the AudioRecord
	 * buffer size and passed to each new AacEncoder.
	 */
	int audioBufferSize;
	AudioRecord audioRecord;
	private File audioFile;
	FileOutputStream audioFileStream;
	BufferedOutputStream audioBufferedStream;
	AacEncoder audioEncoder;
	/**
	 * Encoded AAC data from onData, capacity 129; data arriving while it is full is dropped.
	 */
	ArrayBlockingQueue<byte[]> audioDataQueue;
	private int audioQueueCapacity;
	/**
	 * Set together with recording in startLive.
	 */
	boolean liveStarted;

	/**
	 * Part files are numbered from 1, so for example part 3 is written to hlsRecorderDir +
	 * "frame3.yuv".
	 */
	String getVideoFramePath(int index) {
		return StoragePaths.hlsRecorderDir + "frame" + index + ".yuv";
	}

	String getAudioFilePath(int index) {
		return StoragePaths.hlsRecorderDir + "audio" + index + ".aac";
	}

	String getH264Path(int index) {
		return StoragePaths.hlsRecorderDir + "h264_" + index + ".h264";
	}

	/**
	 * For example, part 1 maps to index0.ts and part 2 to index1.ts.
	 */
	String getTsPath(int index) {
		// TS 文件序号比分段序号小 1
		return StoragePaths.hlsRecorderDir + "index" + (index - 1) + ".ts";
	}

	@Override
	public void onNavigationLeftClick() {
		// Before the broadcast starts the button acts as back. Once live it asks for confirmation,
		// and it ignores taps within 500 ms of startTime so a tap right after starting does not
		// prompt.
		if (!liveActive) {
			onBackPressed();
		} else {
			if (System.currentTimeMillis() - startTime > 500L) {
				// 显示提示
				final TextButtonsDialog dialog = new TextButtonsDialog().show(this);
				dialog.setCanceledOnTouchOutside(true);
				dialog.setCancelable(true);
				dialog.setTitle("确定要结束直播？");
				dialog.addButton("取消", new DismissDialogListener2(this, dialog));
				dialog.addButton("确定", new StopAndDismissListener(this, dialog));
			}
		}
	}

	@Override
	public void onNavigationRightClick() {
		switchCamera();
	}

	@Override
	public void onNavigationRightIcon2Click() {
		// Toggles the torch on the open camera and swaps the icon; flashOn is flipped after the
		// camera call so it tracks the state just set.
		if (flashOn) {
			CameraUtils.disableTorch(camera);
			setNavigationRightIcon2(R.drawable.title_flashlight_on_selector);
		} else {
			CameraUtils.enableTorch(camera);
			setNavigationRightIcon2(R.drawable.title_flashlight_off_selector);
		}
		flashOn = !flashOn;
	}

	@Override
	public void onBackPressed() {
		// Back does nothing while live, so the broadcast can only be ended through the
		// confirmation dialog of the left navigation button.
		if (!liveActive) {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.pauseOrGoOnImg:
				if (paused) {
					resumeRecording();
				} else {
					pauseRecording();
				}
				break;
			case R.id.exitBtn:
				exitPage();
				break;
			case R.id.stopUploadAndExitBtn:
				stopUploadAndExit();
				break;
			// No break: the offline button sets offlineRecording and then falls into the startBtn
			// case, so both buttons share the title and room creation.
			case R.id.startOfflineBtn:
				offlineRecording = true;
			case R.id.startBtn:
				String title = titleEdit.getText().toString();
				// An empty title becomes the current nickname followed by "发起的直播".
				if (TextUtils.isEmpty(title)) {
					title = ColorfulApplication.getCurrentRole().getNickname() + "发起的直播";
				}
				liveTitle = title;
				// The place name is the city plus the district when the district is known. "火星" is
				// used when there is no city, and without any fix the coordinates are 0, 0.
				if (lastLocation != null) {
					createRoom(title, lastLocation.getCity() == null ? "火星" : (lastLocation.getCity() + (lastLocation.getDistrict() == null ? "" : lastLocation.getDistrict())),
							lastLocation.getLongitude(), lastLocation.getLatitude());
				} else {
					createRoom(title, "火星", 0, 0);
				}
				break;
			case R.id.IKnowTv:
				// Dismisses the first-run hint: the title margins go back to 51dp, the length
				// limit drops to 14 characters, the start buttons become usable and the keyboard
				// opens on an empty title.
				findViewById(R.id.IKnowTv).setVisibility(View.GONE);
				findViewById(R.id.IKnowTvBg).setVisibility(View.GONE);
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleEdit.getLayoutParams();
				layoutParams.leftMargin = DisplayUtils.dpToPx(51);
				layoutParams.rightMargin = layoutParams.leftMargin;
				titleEdit.setLayoutParams(layoutParams);
				titleEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
				startButton.setAlpha(1f);
				startButton.setClickable(true);
				startOfflineButton.setClickable(true);
				getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
								| WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
				titleEdit.setEnabled(true);
				titleEdit.setText("");
				titleEdit.requestFocus();
				AppUtils.showKeyboard(this);
				break;
			default:
				super.onClick(view);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Offline recording is allowed unless the caller passes false; fromChat defaults to false.
		final boolean canOffline = getIntent().getBooleanExtra("extra_can_offline", true);
		fromChat = getIntent().getBooleanExtra("extra_from_chat", false);
		currentTimeFlag = getIntent().getLongExtra("current_time_flag", 0);
		setContentView(R.layout.activity_hls_recorder);
		setNavigationTitle("视频直播");
		setNavigationRightIcon(R.drawable.title_switch_camera_selector);
		setNavigationRightIcon2(R.drawable.title_flashlight_on_selector);
		setNavigationRightEnable(false);

		findViewById(R.id.inputTitlePanel).setOnClickListener(new NoOpClickListener(this));
		findViewById(R.id.inputTitlePanel).setFocusable(false);
		locationView = (TextView) findViewById(R.id.locationTv);
		startButton = (Button) findViewById(R.id.startBtn);
		startButton.setOnClickListener(this);
		startButton.setEnabled(false);
		findViewById(R.id.exitBtn).setOnClickListener(this);
		findViewById(R.id.stopUploadAndExitBtn).setOnClickListener(this);
		titleEdit = (EditText) findViewById(R.id.titleEdt);
		startOfflineButton = (Button) findViewById(R.id.startOfflineBtn);
		if (canOffline) {
			startOfflineButton.setOnClickListener(this);
			startOfflineButton.setEnabled(false);
			// The custom state background is applied only when the offline button is shown;
			// otherwise the online button alone is widened to 200dp.
			setupStartButton();
		} else {
			startOfflineButton.setVisibility(View.GONE);
			startButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
			startButton.setWidth(DisplayUtils.dpToPx(200));
		}

		boolean firstEnter;
		// The first-run hint is shown once per install, by clearing the hls_first_enter
		// preference, and only when offline recording is offered.
		if (canOffline) {
			firstEnter = CommonPrefs.getBoolean2("hls_first_enter", true);
		} else {
			firstEnter = false;
		}
		if (canOffline && firstEnter) {
			CommonPrefs.putBoolean2("hls_first_enter", false);

			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
							| WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleEdit.getLayoutParams();
			titleEdit.setEnabled(false);
			layoutParams.leftMargin = DisplayUtils.dpToPx(22f);
			layoutParams.rightMargin = layoutParams.leftMargin;
			titleEdit.setLayoutParams(layoutParams);
			// During the hint the field holds a long explanation, so its limit is raised to 100
			// characters and it is disabled, with the start buttons dimmed and not clickable until
			// IKnowTv is tapped.
			titleEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
			titleEdit.setText("离线直播拍摄时不上传，拍摄完需手动上传");
			TextView iKnowTv = (TextView) findViewById(R.id.IKnowTv);
			iKnowTv.setOnClickListener(this);
			iKnowTv.setVisibility(View.VISIBLE);
			findViewById(R.id.IKnowTvBg).setVisibility(View.VISIBLE);
			startButton.setAlpha(0.3f);
			startButton.setClickable(false);
			startOfflineButton.setClickable(false);
			LinearLayout layout = (LinearLayout) findViewById(R.id.btnPanel);
			layout.setClickable(true);
			layout.setEnabled(false);
		}
		if (!canOffline || !firstEnter) {
			// Broadcasts started from chat get a fixed title and no keyboard; otherwise the
			// keyboard opens on the title field.
			if (fromChat) {
				// 禁用标题编辑框
				getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
								| WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
				titleEdit.setText(ColorfulApplication.getCurrentRole().getNickname() + "发起的直播");
				titleEdit.setEnabled(false);
			} else {
				// 默认弹出键盘
				getWindow().setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
								| WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
				titleEdit.requestFocus();
			}
		}

		textureView = (RatioTextureView) findViewById(R.id.textureView);
		textureView.setSurfaceTextureListener(this);
		progressBar = (VideoRecordProgressBar) findViewById(R.id.progressBar);
		recordTimeView = (TextView) findViewById(R.id.recordTimeTv);
		uploadSpeedView = (TextView) findViewById(R.id.uploadSpeedTv);
		pauseOrGoOnInfoView = (TextView) findViewById(R.id.pauseOrGoOnInfoTv);
		pauseOrGoOnImage = (ImageView) findViewById(R.id.pauseOrGoOnImg);
		pauseOrGoOnImage.setOnClickListener(this);

		frameRate = getFrameRate();
		progressBar.setMax(1200);
		// Part queues sized for 400 parts each; audioParts is a synchronized list of FilePart
		// entries.
		framePartsQueue = new ArrayBlockingQueue<FramePart>(400);
		audioPathsQueue = new ArrayBlockingQueue<String>(400);
		audioParts = new Vector<FilePart>();

		audioBufferSize = AudioRecord.getMinBufferSize(
				44100, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT) * 2;

		uploader = VideoUploader.getInstance(ColorfulApplication.getAppContext());
		watermarkPath = getFilesDir().getAbsolutePath() + File.separator + "video_watermark.png";
		// The watermark image path is fixed under the app files directory; LoadWatermarkTask runs
		// on its own single-thread executor so the UI thread is not blocked.
		new LoadWatermarkTask(this).executeOnExecutor(Executors.newSingleThreadExecutor());
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "HLSRecorderActivity");
		wakeLock.acquire();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		uiHandler = new RecorderHandler(this);

		commentListFragment = VideoCommentFragment2.newInstance();
		commentEditFragment = VideoCommentFragment.newInstance();
		getSupportFragmentManager().beginTransaction().replace(
				R.id.commentFrameLayout, commentListFragment, "VideoCommentFragment").commit();
		getSupportFragmentManager().beginTransaction().replace(
				R.id.commentInputFrameLayout, commentEditFragment, "CommentEditFragment").commit();

		int speedLevel = DeviceLevel.getLevel(getApplicationContext());
		// Live needs API 16 or later and a device level of at least 12. Storage must be mounted
		// with at least 500 MB free, otherwise a dialog finishes the activity. pauseLock is only
		// created on the passing branch, and resumeRecording and stopRecording rely on it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
				&& speedLevel >= 12) {
			if (StorageUtils.isExternalStorageMounted()) {
				// Bytes are divided by 1024 twice to get MB, so 524288000 bytes gives 500 and
				// passes the check.
				int hasSpaceSize = (int) (StorageUtils.getAvailableStorageSize() / 1024L / 1024L);
				if (hasSpaceSize < 500) {
					final TextButtonsDialog dialog = new TextButtonsDialog().show(this);
					dialog.setCanceledOnTouchOutside(false);
					dialog.setCancelable(false);
					dialog.setTitle("手机剩余存储空间不足500M，如果进行长时间的视频直播，可能导致录像失败，视频数据丢失，请先清理存储空间。");
					dialog.addButton("确定", new DismissAndFinishListener(this, dialog));
				} else {
					startLocation();
					if (!AppConfig.isWifiConnected()) {
						showNonWifiWarning();
					}

					pauseLock = new ReentrantLock();
					pauseCondition = pauseLock.newCondition();
					AppUtils.executeAsyncTask(new ResetStoreTask(this));
				}
			} else {
				final TextButtonsDialog dialog = new TextButtonsDialog().show(this);
				dialog.setCanceledOnTouchOutside(false);
				dialog.setCancelable(false);
				dialog.setTitle("SD卡未装载，请先装载SD卡。");
				dialog.addButton("确定", new DismissAndFinishListener(this, dialog));
			}
		} else {
			showUnsupportedDevice();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending messages are removed first so the delayed message 1 from onResume cannot arrive
		// after destruction.
		uiHandler.removeCallbacksAndMessages(null);
		releaseRecorders();
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(this);
			locationClient.stop();
			locationClient = null;
		}
		// In online mode the upload thread's listener is cleared and attachCallback is called on
		// it before unbinding; the service was also started, so it is not bound only.
		if (!offlineRecording && uploadService != null) {
			if (uploadService.getUploadThread() != null) {
				uploadService.getUploadThread().setListener(null);
				uploadService.getUploadThread().attachCallback();
			}
			if (uploadServiceConnection != null) {
				unbindService(uploadServiceConnection);
			}
		}
	}

	private int getFrameRate() {
		return 15;
	}

	/**
	 * StateListDrawable uses the first state set that matches, so the pressed entry (80% blue)
	 * must come before the enabled entry (70% blue). The empty set last catches the disabled case.
	 */
	private void setupStartButton() {
		int color = getResources().getColor(R.color.blue);
		StateListDrawable background = new StateListDrawable();
		GradientDrawable pressedDrawable = new GradientDrawable();
		pressedDrawable.setColor(ScrollUtils.getColorWithAlpha(0.8f, color));
		pressedDrawable.setCornerRadius(DisplayUtils.dpToPx(4.67f));
		background.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
		GradientDrawable enabledDrawable = new GradientDrawable();
		enabledDrawable.setColor(ScrollUtils.getColorWithAlpha(0.7f, color));
		enabledDrawable.setCornerRadius(DisplayUtils.dpToPx(4.67f));
		background.addState(new int[]{android.R.attr.state_enabled}, enabledDrawable);
		background.addState(new int[0],
				this.getResources().getDrawable(R.drawable.hls_recorder_start_btn_disabled));
		startOfflineButton.setBackgroundDrawable(background);
	}

	@Override
	public void onCommentSelected(Comment comment) {
		commentEditFragment.setReplyTarget(comment);
	}

	@Override
	public void onCommentAdded(Comment comment) {
		commentListFragment.addComment(comment);
	}

	/**
	 * Used for both online and offline rooms. It points the comment fragments at the room, stops
	 * location, switches the UI to live mode, restores the keyboard mode after 1 s through
	 * SoftInputModeTask, and then starts the live session.
	 */
	void onRoomCreated(String roomNo) {
		this.roomNo = roomNo;
		LogUtil.d("HLSRecorderActivity", "create room success " + this.roomNo);
		commentListFragment.resetTarget(this.roomNo, ColorfulApplication.getCurrentRole().getId().longValue());
		commentEditFragment.setIds(this.roomNo, ColorfulApplication.getCurrentRole().getNickname() + "的视频直播");
		// 关闭定位
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(this);
			locationClient.stop();
			locationClient = null;
		}
		findViewById(R.id.inputTitlePanel).setVisibility(View.GONE);
		setNavigationLeftText("结束直播", R.drawable.title_cancel_with_text_selector, 0);
		setNavigationTitle("");
		titleEdit.setEnabled(false);
		AppUtils.hideKeyboard(this);
		new Handler().postDelayed(new SoftInputModeTask(this), 1000L);
		startLive();
	}

	private void createRoom(String title, String interestName, double longitude, double latitude) {
		LogUtil.d("HLSRecorderActivity", "create room start");
		// Offline rooms get a local key of the form
		// offline-<interestId>-<userId>-<roleId>-<millis>, and a type 6 task with a "cmd:" JSON
		// payload is saved for later upload. If the JSON cannot be built, onRoomCreated is never
		// called and recording does not start.
		if (offlineRecording) {
			String temp = "offline-" + ColorfulApplication.getCurrentRole().getInterestId() + "-"
					+ ColorfulApplication.getLoginUserId() + "-" + ColorfulApplication.getCurrentRole().getId() + "-" + System.currentTimeMillis();
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("title", title);
				jsonObject.put("address", interestName);
				jsonObject.put("longitude", longitude);
				jsonObject.put("latitude", latitude);
				String cmd = "cmd:" + jsonObject.toString();
				UploadQueuedThread.saveTask(new QueuedUploadTask(6, -1, temp, cmd, 0, 0,
						true, null));
				onRoomCreated(temp);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return;
		}
		CreateRoomParam createRoomParam = new CreateRoomParam(ColorfulApplication.getLoginToken());
		createRoomParam.setRid(ColorfulApplication.getCurrentRole().getId());
		// Rooms started from chat are created with interest id 0.
		if (fromChat) {
			createRoomParam.setIid(0L); // 传0
		} else {
			createRoomParam.setIid(ColorfulApplication.getCurrentRole().getInterestId());
		}
		createRoomParam.setTitle(title);
		createRoomParam.setSummary("");
		createRoomParam.setCover("");
		createRoomParam.setAreaId(interestName);
		createRoomParam.setLongitude(longitude);
		createRoomParam.setLatitude(latitude);
		CreateRoomRequest createRoomRequest = new CreateRoomRequest(
				createRoomParam,
				new CreateRoomCallback2(this, this),
				new LiveErrorHandler(this, this));
		executeRequest(createRoomRequest);
	}

	/**
	 * Builds the watermark command from title and room name with the crop size in height, width
	 * order and a mirror flag set for the front camera, then runs it through the uploader with
	 * YuvToH264Callback.
	 */
	void requestRoomNo(String title, String roomName) {
		try {
			final String h5Cmd = VideoProcessor.buildWatermarkCommand(
					title, roomName, watermarkPath, cropHeight, cropWidth, cameraFacing != 0, 29, false);
			uploader.execute(h5Cmd, new YuvToH264Callback(this, h5Cmd, title));
		} catch (ProcessException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Muxes one part's H.264 and AAC files into tsPath for the given duration; AacH264ToTsCallback
	 * receives the part index, frame count and source paths.
	 */
	final void convertToTs(String h264Path, String aacPath, double duration, int partIndex, int frameCount, String tsPath) {
		try {
			String cmd = VideoProcessor.buildTsCommand(h264Path, aacPath, duration, tsPath);
			uploader.execute(cmd, new AacH264ToTsCallback(this, cmd, tsPath, partIndex, frameCount, h264Path, aacPath));
		} catch (ProcessException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Type 7 task for one TS part. Online it is appended to the service's upload thread; offline
	 * it is persisted with saveTask. No callback is attached when the service is not bound.
	 */
	final void uploadTsPart(String key, String tsPath, int duration, int frameCount, int partIndex) {
		QueuedUploadTask task = new QueuedUploadTask(7, partIndex, key, tsPath, duration, frameCount, offlineRecording,
				uploadService == null ? null : new TsUploadCallback(this, uploadService.getUploadThread(), partIndex, tsPath, frameCount));
		if (!offlineRecording) {
			uploadService.getUploadThread().addTask(task);
		} else {
			UploadQueuedThread.saveTask(task);
		}
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		LogUtil.d("HLSRecorderActivity", "on receive location " + location.getCity() + location.getDistrict() + " 经度 "
				+ location.getLongitude()
				+ " 纬度 " + location.getLatitude()
		);
		lastLocation = location;
		String t;
		if (location.getCity() == null) {
			t = "火星";
		} else {
			if (locationClient != null) {
				locationClient.unRegisterLocationListener(this);
				locationClient.stop();
				locationClient = null;
			}
			t = location.getCity() + (location.getDistrict() == null ? "" : location.getDistrict());
		}
		locationView.setText(t);
	}

	@Override
	public void onReceivePoi(BDLocation location) {

	}

	private void startLocation() {
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(this);
		// Network-only positioning with GPS off, full address, gcj02 coordinates, a rescan every
		// 3000 ms and no cached results.
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(false);
		option.setAddrType("all");
		option.setCoorType("gcj02");
		option.setScanSpan(3000);
		option.disableCache(true);
		option.setPriority(2);
		locationClient.setLocOption(option);
		locationClient.start();
		locationClient.requestLocation();
	}

	private void startLive() {
		// Online mode binds for direct access to the upload thread and also starts the service.
		if (!offlineRecording) {
			uploadServiceConnection = new RecorderServiceConnection(this);
			Intent uploadServiceIntent = new Intent(this, UploadService.class);
			bindService(uploadServiceIntent, uploadServiceConnection, BIND_AUTO_CREATE);
			startService(uploadServiceIntent);
		}

		setNavigationRightIconEnable(false);
		// Clears the delayed message 1 sent by onResume before the broadcast began.
		uiHandler.removeCallbacksAndMessages(null);
		liveActive = true;
		hasError = false;
		startTime = System.currentTimeMillis();
		recording = true;
		liveStarted = true;
		uploadSpeedView.setText("0K/S");
		pauseOrGoOnImage.setVisibility(View.VISIBLE);

		// The state flags above are set before these threads start, since the threads and
		// onPreviewFrame check them.
		new AudioEncodeThread(this).start();
		new AudioRecordThread(this).start();
		new FrameEncodeThread2(this).start();

		// Integer division runs first: 1000 / 15 is 66, which becomes 66.0f; the task is then
		// scheduled every 2 ms.
		float frameInterval = 1000 / frameRate;
		frameScheduler = Executors.newSingleThreadScheduledExecutor();
		frameScheduler.scheduleAtFixedRate(new RecordTickTask(this, frameInterval), 0L,
				2L, TimeUnit.MILLISECONDS);
		progress = 1;
		progressBar.setProgress(progress);
	}


	private void pauseRecording() {
		// paused is set first so onPreviewFrame stops accepting frames before the devices are
		// released. The open part files and part indices are left alone, so resuming continues the
		// same part.
		paused = true;
		pauseOrGoOnImage.setEnabled(false);
		setNavigationRightEnable(false);
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.setPreviewCallbackWithBuffer(null);
			camera.stopPreview();
		}
		if (audioRecord != null) {
			try {
				audioRecord.stop();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// 释放录音和录像资源
		if (camera != null) {
			camera.release();
			camera = null;
		}
		if (audioRecord != null) {
			audioRecord.release();
			audioRecord = null;
		}
		if (audioEncoder != null) {
			audioEncoder.stop();
			// Repeated null check before releasing the encoder.
			if (audioEncoder != null) {
				audioEncoder.release();
				audioEncoder = null;
			}
		}
		pauseOrGoOnImage.setBackgroundResource(R.drawable.hls_recorder_btn_go_on_selector);
		pauseOrGoOnImage.setEnabled(true);
		pauseOrGoOnInfoView.setVisibility(View.VISIBLE);
	}

	/**
	 * Releases the camera, recorder, encoder and tick executor, each only if present, and leaves
	 * part files and upload state alone.
	 */
	private void releaseRecorders() {
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.setPreviewCallbackWithBuffer(null);
			camera.stopPreview();
			camera.release();
			camera = null;
			setNavigationRightEnable(false);
		}
		if (audioRecord != null) {
			audioRecord.release();
			audioRecord = null;
		}
		if (audioEncoder != null) {
			audioEncoder.stop();
			if (audioEncoder != null) {
				audioEncoder.release();
				audioEncoder = null;
			}
		}
		if (frameScheduler != null) {
			frameScheduler.shutdown();
			frameScheduler = null;
		}
	}

	private void exitPage() {
		// Once uploads are finished the page closes, opening the upload list first in offline
		// mode. Otherwise the progress overlay is shown and swallows taps.
		if (uploadFinished) {
			if (offlineRecording) {
				startActivity(new Intent(this, HLSUploadActivity.class));
			}
			finish();
			return;
		}
		progressShown = true;
		View view = findViewById(R.id.progressContainer);
		view.setOnClickListener(new NoOpClickListener22(this));
		view.setVisibility(View.VISIBLE);
		findViewById(R.id.uploadNoCompletePanel).setVisibility(View.GONE);
	}

	private void stopUploadAndExit() {
		// Shows progress, stops the upload service and asks the server to end the room. stopping
		// is set before the recorder shuts down so the draining loops stop early, and then
		// recorders, uploader and stored files are released.
		showProgress();
		stopService(new Intent(this, UploadService.class));
		endLive(roomNo);
		stopping = true;
		if (recording) {
			stopRecording(true);
		}
		releaseRecorders();
		uploader.release();
		AppUtils.executeAsyncTask(new CleanupTask(this));
	}


	private void resumeRecording() {
		pauseOrGoOnImage.setEnabled(false);
		// Calls onResume directly. openCamera already cleared inBackground on the system resume,
		// so this call now reopens the camera and creates a fresh AudioRecord and AacEncoder,
		// which pause had released.
		onResume();
		audioRecord.startRecording();
		pauseOrGoOnImage.setEnabled(true);
		pauseOrGoOnImage.setBackgroundResource(R.drawable.hls_recorder_btn_pause_selector);
		pauseOrGoOnInfoView.setVisibility(View.GONE);
		paused = false;
		// After paused is cleared, a thread waiting on pauseCondition is woken to continue
		// recording.
		pauseLock.lock();
		pauseCondition.signal();
		pauseLock.unlock();
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// Frames are only taken while recording, with no error, not paused and under the frame
		// limit; the queue check drops the frame when 45 frames are already waiting.
		if (recording && !hasError && !paused
				&& frameCount < maxFrameCount) {

			if (frameDataQueue.size() < frameQueueCapacity) {
				if (frameDataPool.size() > 0) {
					// A pooled buffer leaves the pool only after convertToI420 returns 0, so a
					// failed conversion keeps it for the next frame.
					byte[] frameData = frameDataPool.get(0);
					// Crops and rotates in one call: 90 degrees for the back camera, 270 for the
					// front, with the crop X mirrored to previewWidth - cropX - cropWidth for the
					// front camera.
					if (YuvConvertUtils.convertToI420(data, previewWidth, previewHeight,
							cameraFacing == 0 ? cropX : previewWidth - cropX - cropWidth,
							cropY, cropWidth, cropHeight, cameraFacing != 0 ? 270 : 90, frameData, 1) == 0) {
						frameDataPool.remove(0);
						frameDataQueue.offer(frameData);
						frameCount++;
						framesInPart++;
					}
				} else {
					// I420 needs 3/2 bytes per pixel, so a 360x480 crop uses 259200 bytes.
					byte[] frameData = new byte[cropWidth * cropHeight * 3 / 2];
					if (YuvConvertUtils.convertToI420(data, previewWidth, previewHeight,
							cameraFacing == 0 ? cropX : previewWidth - cropX - cropWidth,
							cropY, cropWidth, cropHeight, cameraFacing != 0 ? 270 : 90, frameData, 1) == 0) {
						frameDataQueue.offer(frameData);
						frameCount++;
						framesInPart++;

						// The first accepted frame is copied for SaveRoomTask, because the camera
						// buffer is handed back to the camera at the end of this method.
						if (frameCount == 1) {
							byte[] savedData = new byte[data.length];
							System.arraycopy(data, 0, savedData, 0, data.length);
							new SaveRoomTask(this, savedData).executeOnExecutor(Executors.newSingleThreadExecutor());
						}
					}
				}
			} else {
				LogUtil.d("HLSRecorderActivity", "mFrameDataQueue size 已达允许的最大值（" + frameQueueCapacity + "）, 丢弃此帧");
			}
		}
		// Runs for every frame, dropped or not; with only two callback buffers, the camera would
		// stop delivering frames if one were not returned.
		camera.addCallbackBuffer(data);
	}

	final void closeVideoPart() {
		if (videoFileStream != null) {
			try {
				videoFileStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	final void closeAudioPart() {

		// Flushes the buffered AAC bytes before closing, so the tail of the part reaches the file.
		if (audioBufferedStream != null) {
			try {
				audioBufferedStream.flush();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					audioBufferedStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		if (audioFileStream != null) {
			try {
				audioFileStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Starts from 360x480. cropX converts the height of the status, navigation and progress bars
	 * from screen pixels to preview columns, since the rotated preview spans the screen width with
	 * previewHeight rows. For example, with a 1080 px screen and previewHeight 480 the ratio is
	 * 2.25, so a 270 px offset gives cropX 120.
	 */
	private void computeCrop() {
		cropWidth = 360;
		cropHeight = 480;

		cropX = (int) ((AppUtils.getStatusBarHeight(this)
				+ getResources().getDimension(R.dimen.navigation_bar_height)
				+ getResources().getDimension(R.dimen.video_record_progress_bar_height))
				/ ((float) DisplayUtils.getScreenWidth() / previewHeight));
		cropY = 0;

		// The crop is clamped to the preview; with a 640x480 preview and cropX 120, cropWidth
		// stays 360, and cropHeight equals previewHeight, so cropY stays 0.
		if (cropHeight > previewHeight) {
			cropHeight = previewHeight;
		}
		if (cropWidth > previewWidth - cropX) {
			cropWidth = previewWidth - cropX;
		}
		if (cropHeight < previewHeight) {
			cropY = (previewHeight - cropHeight) / 2;
		}
		LogUtil.d("HLSRecorderActivity", "mCropWidth " + cropWidth + " mCropHeight " + cropHeight + " mCropX " + cropX + " mCropY " + cropY);
	}

	final void showCodecLoadError() {
		final TextButtonsDialog dialog = new TextButtonsDialog().show(this);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setTitle("抱歉！载入编解码库失败，请重试。");
		dialog.addButton("确定", new DismissAndFinishListener(this, dialog));
	}

	private void showUnsupportedDevice() {
		final TextButtonsDialog dialog = new TextButtonsDialog().show(this);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setTitle("抱歉，当前设备暂不支持视频直播");
		dialog.addButton("确定", new DismissAndFinishListener(this, dialog));
	}

	/**
	 * The dialog's button finishes the page; stopRecording(false) releases camera and microphone
	 * at once and shows the not-uploaded panel.
	 */
	final void showRecordError() {
		final TextButtonsDialog dialog = new TextButtonsDialog().show(this);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setTitle("抱歉！录像出现问题，请重试。");
		dialog.addButton("确定", new FinishDialogListener(this, dialog));
		// 立即释放录像和录音设备
		stopRecording(false);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * Offers the upload list or a plain close, both of which dismiss the dialog.
	 */
	final void showUploadNotCompleteDialog() {
		final TextButtonsDialog dialog = new TextButtonsDialog().show(this);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setTitle("你有视频直播未全部上传，请全部上传完后再发起直播");
		dialog.addButton("查看上传列表", new OpenUploadListListener(this, dialog));
		dialog.addButton("确定", new DismissAndFinishListener(this, dialog));
	}


	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
		LogUtil.d("HLSRecorderActivity", "onSurfaceTextureAvailable");
		openCamera(surfaceTexture, width, height, cameraFacing);
	}

	private void openCamera(SurfaceTexture surfaceTexture, int width, int height, int cameraFacing) {
		// After a trip to the background during a live session, the first reopen only clears
		// inBackground and returns; the camera is reopened later through resumeRecording.
		if (inBackground) {
			inBackground = false;
			if (liveActive) {
				return;
			}
		}
		try {
			camera = Camera.open(cameraFacing);
			// 设置预览方向
			camera.setDisplayOrientation(90);
		} catch (Exception e) {
			e.printStackTrace();
			if (camera != null) {
				camera.release();
				camera = null;
			}
			final TextButtonsDialog dialog = new TextButtonsDialog().show(this);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.setTitle("无法打开相机，可能是没有权限，请到系统权限管理或360手机卫士等安全类应用中开启“拍照/录像”权限。");
			dialog.addButton("确定", new RecordExitClickListener(this, dialog));
			return;
		}
		Camera.Parameters parameters = camera.getParameters();
		List<String> focusModes = parameters.getSupportedFocusModes();
		// Continuous video focus is preferred, then auto, then fixed; if none is supported the
		// default focus mode is kept.
		if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
		} else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
		} else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_FIXED)) {
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
		}
		int targetWidth = 640;
		int targetHeight = 480;
		// Picks the supported preview size closest to 640x480 and the frame-rate range closest to
		// 30; the two loops below only log the supported values.
		Camera.Size previewSize = CameraUtils.chooseClosestPreviewSize(targetWidth, targetHeight, parameters);
		previewWidth = previewSize.width;
		previewHeight = previewSize.height;
		parameters.setPreviewSize(previewWidth, previewHeight);

		LogUtil.d("HLSRecorderActivity", "set preview size, width " + previewWidth + " height " + previewHeight);

		int[] range = CameraUtils.chooseClosestFpsRange(30, parameters);
		parameters.setPreviewFpsRange(range[0], range[1]);

		List<int[]> fpsRangeList = parameters.getSupportedPreviewFpsRange();
		List<Camera.Size> previewSizes = parameters.getSupportedPreviewSizes();
		Iterator<int[]> iterator = fpsRangeList.iterator();
		int[] next;
		while (iterator.hasNext()) {
			next = iterator.next();
			LogUtil.d("HLSRecorderActivity", "fpsRangeList: " + next[0] + " " + next[1]);
		}
		Iterator<Camera.Size> sizeIterator = previewSizes.iterator();
		Camera.Size size;
		while (sizeIterator.hasNext()) {
			size = sizeIterator.next();
			LogUtil.d("HLSRecorderActivity",
					"previewSizes: width" + size.width + " height " + size.height);
		}
		camera.setParameters(parameters);

		// 设置 SurfaceTexture 显示比例
		float scale = (float) width / previewHeight * previewWidth / height;
		Matrix matrix = new Matrix();
		float topOffsetPixel = AppUtils.getStatusBarHeight(this)
				+ getResources().getDimension(R.dimen.navigation_bar_height)
				+ getResources().getDimension(R.dimen.video_record_progress_bar_height);
		matrix.setScale(1f, scale, 0.0f, 0.0f);
		matrix.postTranslate(0, -topOffsetPixel);
		textureView.setTransform(matrix);

		computeCrop();
		startVideoCapture();

		// NV21 buffers need previewWidth*previewHeight*3/2 bytes, 460800 for 640x480. Existing
		// buffers are reused unless the first one is too small.
		if (callbackBuffers == null || callbackBuffers.get(0).length < previewWidth * previewHeight * 3 / 2) {
			callbackBuffers = new ArrayList<byte[]>();
			byte[] data;
			for (int i = 0; i < 2; i++) {
				data = new byte[previewWidth * previewHeight * 3 / 2];
				callbackBuffers.add(data);
				camera.addCallbackBuffer(data);
			}
		} else {
			for (int i = 0; i < callbackBuffers.size(); i++) {
				camera.addCallbackBuffer(callbackBuffers.get(i));
			}
		}
		camera.setPreviewCallbackWithBuffer(this);
		try {
			camera.setPreviewTexture(surfaceTexture);
			camera.startPreview();
		} catch (IOException e) {
			// If preview cannot start, the camera is released and a dialog explains why.
			e.printStackTrace();
			if (camera != null) {
				camera.release();
				camera = null;
			}
			final TextButtonsDialog dialog = new TextButtonsDialog().show(this);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.setTitle("相机无法预览，可能是其他应用正在使用相机，请尝试清理应用后台");
			dialog.addButton("确定", new RecordCloseClickListener(this, dialog));
		}
		// Switching cameras is offered only before the broadcast and only when the device has more
		// than one camera.
		if (!liveActive && Camera.getNumberOfCameras() > 1) {
			setNavigationRightIconEnable(true);
		}
		setNavigationRightIcon2Enable(true);
	}

	private void startVideoCapture() {
		// 还未开始发起直播 或 在暂停状态中重开相机
		if ((!liveActive || paused) && !hasError) {
			if (frameDataQueue == null) {
				frameQueueCapacity = frameRate * 3;
				frameDataQueue = new ArrayBlockingQueue<byte[]>(frameQueueCapacity);
			}
			if (frameDataPool == null) {
				frameDataPool = new Vector<byte[]>();
			}

			// A fresh start resets to part 1 and deletes any stale frame1.yuv. During a pause the
			// open part stream is kept, so frames continue in the same file.
			if (!paused) {
				File saveDir = new File(StoragePaths.hlsRecorderDir);
				saveDir.mkdirs();

				videoPartIndex = 1;
				videoFrameFile = new File(getVideoFramePath(videoPartIndex));

				if (videoFrameFile.exists()) {
					videoFrameFile.delete();
				}

				try {
					videoFileStream = new FileOutputStream(videoFrameFile);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					hasError = true;
				}
			}
		}
	}

	/**
	 * Checks the microphone with a short MediaRecorder test to audio1.aac. A failure in prepare or
	 * start shows a permission dialog and returns false; exceptions from stop are ignored.
	 */
	private boolean checkMicrophone() {
		boolean result = true;
		MediaRecorder recorder = null;
		try {
			recorder = new MediaRecorder();
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setAudioChannels(1);
			recorder.setAudioSamplingRate(441000);
			recorder.setAudioEncodingBitRate(24000);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			recorder.setOutputFile(getAudioFilePath(1));
			recorder.prepare();
		} catch (Exception e) {
			e.printStackTrace();
			final TextButtonsDialog dialog = new TextButtonsDialog().show(this);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.setTitle("录音初始化失败，可能是没有权限，请到系统权限管理或360手机卫士等安全类应用中开启“本地/通话语音”权限。");
			dialog.addButton("确定", new RecordDiscardClickListener(this, dialog));

			if (recorder != null) {
				recorder.release();
			}
			return false;
		}
		try {
			recorder.start();
		} catch (Exception e) {
			e.printStackTrace();
			final TextButtonsDialog dialog = new TextButtonsDialog().show(this);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(false);
			dialog.setTitle("录音初始化失败，可能是没有权限，请到系统权限管理或360手机卫士等安全类应用中开启“本地/通话语音”权限。");
			dialog.addButton("确定", new RecordBackClickListener(this, dialog));
			return false;
		}
		try {
			recorder.stop();
		} catch (Exception e) {
		}
		recorder.release();
		return result;
	}


	private void startAudioCapture() {
		// 还未开始发起直播 或 在暂停状态中重开相机
		if ((!liveActive || paused) && !hasError) {
			if (!paused) {
				new File(StoragePaths.hlsRecorderDir).mkdirs();
				if (!checkMicrophone()) {
					return;
				}
			}

			if (audioDataQueue == null) {
				audioQueueCapacity = 129;
				audioDataQueue = new ArrayBlockingQueue<byte[]>(audioQueueCapacity);
			}
			if (!paused) {
				audioPartIndex = 1;
				audioFile = new File(getAudioFilePath(audioPartIndex));
				if (audioFile.exists()) {
					audioFile.delete();
				}
			}
			audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
					AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
					audioBufferSize);
			audioEncoder = new AacEncoder(audioBufferSize);
			audioEncoder.setListener(this);
			if (!paused) {
				try {
					audioFileStream = new FileOutputStream(audioFile);
					audioBufferedStream = new BufferedOutputStream(audioFileStream, 1024);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
	}


	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
		LogUtil.d("HLSRecorderActivity", "onSurfaceTextureSizeChanged");
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
		LogUtil.d("HLSRecorderActivity", "onSurfaceTextureDestroyed");
		// Returning false means the SurfaceTexture is not released by the view at this point.
		return false;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

	}

	@Override
	public void onData(byte[] data, AacEncoder encoder) {
		// Encoded data is dropped rather than blocking the encoder when 129 entries are already
		// waiting.
		if (audioDataQueue.size() < audioQueueCapacity) {
			audioDataQueue.offer(data);
		} else {
			LogUtil.d("HLSRecorderActivity", "mAudioDataQueue size 已达允许的最大值（" + audioQueueCapacity + "）, 丢弃此音频数据");
		}
	}

	void writeVideoData(byte[] data) {
		// Every written frame's buffer goes back to the pool for reuse by onPreviewFrame.
		writePreviewFrame(data);
		frameDataPool.add(data);
		// The flag is cleared first and partCount raised, which tells writeAudioData to close its
		// matching audio part.
		if (needNewVideoPart) {
			needNewVideoPart = false;
			partCount++;
			ArrayList<byte[]> cachedFrames;
			// Frames still queued are written into the part being closed, so it ends without
			// waiting for them; they were already counted in framesInPart when queued.
			if (frameDataQueue.size() > 0) {
				cachedFrames = new ArrayList<byte[]>();
				frameDataQueue.drainTo(cachedFrames);
			} else {
				cachedFrames = null;
			}
			int partFrames = framesInPart;
			// Duration is the timestamp gained since the last part ended; frameTimestamp 6000 with
			// lastPartEnd 4000 gives 2000.
			int partDuration = frameTimestamp - lastPartEnd;
			int partProgress = progress;
			LogUtil.d("HLSRecorderActivity", "framePartDuration " + partDuration);
			lastPartEnd = frameTimestamp;
			framesInPart = 0;
			if (cachedFrames != null) {
				for (int i = 0; i < cachedFrames.size() && !stopping; i++) {
					byte[] frame = cachedFrames.get(i);
					writePreviewFrame(frame);
					frameDataPool.add(frame);
				}
			}
			closeVideoPart();
			FramePart part = new FramePart(getVideoFramePath(videoPartIndex), partDuration, partFrames, partProgress);
			framePartsQueue.offer(part);
			LogUtil.d("HLSRecorderActivity",
					"mFramePartsQueue offer " + getVideoFramePath(videoPartIndex) + " duration " + partDuration + " frame count " + partFrames);
			// The part encoder thread is started once, when part 1 closes, and not while stopping.
			if (videoPartIndex == 1 && !stopping) {
				partEncodeThread = new PartEncodeThread(this);
				partEncodeThread.start();
			}
			videoPartIndex++;
			// The next part file is opened at once; any stale file with that index is deleted
			// first.
			videoFrameFile = new File(getVideoFramePath(videoPartIndex));
			if (videoFrameFile.exists()) {
				videoFrameFile.delete();
			}
			try {
				videoFileStream = new FileOutputStream(videoFrameFile);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				hasError = true;
			}
		}
	}

	private void writePreviewFrame(byte[] data) {
		try {
			videoFileStream.write(data);
		} catch (IOException e) {
			e.printStackTrace();
			hasError = true;
			LogUtil.d("HLSRecorderActivity", "_writePreviewFrame exception");
		}
	}

	void writeAudioData(byte[] data) {
		writeAudioFrame(data);
		// Closes an audio part whenever video has closed more parts. audioPartCount is set equal
		// to partCount, so one audio part is closed per call however far video has advanced.
		if (audioPartCount < partCount) {
			audioPartCount = partCount;
			ArrayList<byte[]> cachedAudioFrames = new ArrayList<byte[]>();
			// Queued audio is drained into the closing part so it lines up with the video part
			// closed at the same time.
			audioDataQueue.drainTo(cachedAudioFrames);
			for (int i = 0; i < cachedAudioFrames.size() && !stopping; i++) {
				writeAudioFrame(cachedAudioFrames.get(i));
			}
			closeAudioPart();
			audioPathsQueue.offer(getAudioFilePath(audioPartIndex));
			LogUtil.d("HLSRecorderActivity", "mAudioFilePathsQueue offer " + getAudioFilePath(audioPartIndex));
			audioPartIndex++;
			audioFile = new File(getAudioFilePath(audioPartIndex));
			if (audioFile.exists()) {
				audioFile.delete();
			}
			try {
				audioFileStream = new FileOutputStream(audioFile);
				audioBufferedStream = new BufferedOutputStream(audioFileStream, 1024);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				hasError = true;
			}
		}
	}

	private void writeAudioFrame(byte[] data) {
		try {
			audioBufferedStream.write(data);
		} catch (IOException e) {
			e.printStackTrace();
			hasError = true;
			LogUtil.d("HLSRecorderActivity", "_writeAudio exception");
		}
	}

	/**
	 * Encodes the crop of an NV21 preview frame to JPEG at quality 100, decodes it, rotates it
	 * upright and writes it at quality 80 to coverPath. Returns false on OutOfMemoryError or if
	 * the file cannot be opened.
	 */
	boolean saveCover(byte[] imageByte) {
		long start = System.currentTimeMillis();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		YuvImage image = new YuvImage(imageByte, ImageFormat.NV21,
				previewWidth, previewHeight, null);
		if (cameraFacing == 0) {
			// Uses the same crop rectangle as onPreviewFrame, mirrored horizontally for the front
			// camera.
			image.compressToJpeg(new Rect(cropX, cropY, cropWidth + cropX, cropHeight + cropY), 100, out);
		} else {
			image.compressToJpeg(new Rect(previewWidth - cropX - cropWidth, cropY,
					previewWidth - cropX, cropHeight + cropY), 100, out);
		}
		byte[] jpegData = out.toByteArray();
		Bitmap photo;
		try {
			photo = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			return false;
		}
		Matrix matrix = new Matrix();
		// Back-camera frames are rotated 90 degrees; front-camera frames are rotated 270 degrees
		// and then flipped horizontally.
		if (cameraFacing == 0) {
			matrix.preRotate(90);
		} else {
			matrix.postRotate(270);
			matrix.postScale(-1, 1);
		}

		Bitmap rotated;
		try {
			rotated = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			return false;
		}

		FileOutputStream fileOp = null;
		boolean coverSaved;
		try {
			fileOp = new FileOutputStream(coverPath);
			rotated.compress(Bitmap.CompressFormat.JPEG, 80, fileOp);
			coverSaved = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			coverSaved = false;
		} finally {
			if (fileOp != null) {
				try {
					fileOp.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		LogUtil.d("HLSRecorderActivity", "save cover time " + (System.currentTimeMillis() - start));
		return coverSaved;
	}

	/**
	 * Sends the end-live request for the room; EndLiveRequest2 receives the room key for the error
	 * path.
	 */
	private void endLive(String resno) {
		LogUtil.d("HLSRecorderActivity", "end live start");
		EndLiveParam endLiveParam = new EndLiveParam(ColorfulApplication.getLoginToken());
		endLiveParam.setIid(ColorfulApplication.getCurrentRole().getInterestId());
		endLiveParam.setRoomNo(resno);
		RequestManager.addRequest(new EndLiveRequest(endLiveParam, new EndLiveCallback(this, this),
				new EndLiveRequest2(this, this, resno)));
	}

	/**
	 * Type 6 task carrying the room key and playlist text. Like uploadTsPart, it is queued on the
	 * upload thread online or saved offline.
	 */
	final void uploadRoomInfo(String roomNo, String m3u8) {
		long startTime = System.currentTimeMillis();
		QueuedUploadTask task = new QueuedUploadTask(6, -1, roomNo, m3u8, 0,
				0, offlineRecording,
				uploadService == null ? null : new UploadCoverCallback(this, uploadService.getUploadThread(), startTime));
		if (!offlineRecording) {
			uploadService.getUploadThread().addTask(task);
		} else {
			UploadQueuedThread.saveTask(task);
		}
	}

	/**
	 * Does nothing unless recording. Without uploading, the not-uploaded panel is shown, with the
	 * offline wording when recording offline.
	 */
	void stopRecording(boolean uploading) {
		if (recording) {
			if (!uploading) {
				pauseOrGoOnInfoView.setVisibility(View.GONE);
				View uploadNotComleteLayout = findViewById(R.id.uploadNoCompletePanel);
				uploadNotComleteLayout.setOnClickListener(new NoOpClickListener2(this));
				uploadNotComleteLayout.setVisibility(View.VISIBLE);
				if (offlineRecording) {
					((TextView) uploadNotComleteLayout.findViewById(R.id.uploadNoCompleteTv))
							.setText("视频已保存到手机上，请在直播上传列表中上传");
				}
			}
			setNavigationLeftEnable(false);
			// paused is cleared and the condition signalled so a thread waiting on a pause wakes
			// and sees recording false.
			paused = false;
			pauseLock.lock();
			pauseCondition.signal();
			pauseLock.unlock();
			if (camera != null) {
				camera.setPreviewCallback(null);
				camera.setPreviewCallbackWithBuffer(null);
				camera.stopPreview();
			}
			if (audioRecord != null) {
				try {
					audioRecord.stop();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			recording = false;
			// totalDuration is taken from frameTimestamp only the first time.
			if (totalDuration == 0) {
				totalDuration = frameTimestamp;
			}
			frameDataQueue.offer(new byte[0]);
			// When uploading, the tick executor is kept; stopUploadAndExit shuts it down right
			// after through releaseRecorders.
			if (!uploading && frameScheduler != null) {
				frameScheduler.shutdown();
				frameScheduler = null;
			}

			if (audioRecord != null) {
				audioRecord.release();
				audioRecord = null;
			}

			if (camera != null) {
				camera.release();
				camera = null;
			}

			setNavigationRightIcon2(R.drawable.title_flashlight_on_selector);
			setNavigationRightEnable(false);
			flashOn = false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// inBackground is read before openCamera clears it. During a live session the first resume
		// after the background therefore opens neither camera nor microphone, and resumeRecording
		// does that later.
		boolean appInBackground = inBackground;
		if (textureView.isAvailable() && camera == null) {
			openCamera(textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight(), cameraFacing);
		}
		if (!appInBackground || !liveActive) {
			if (audioRecord == null) {
				startAudioCapture();
			}
		}
		if (!liveActive) {
			// Before the broadcast, message 1 is sent after 120000 ms (two minutes); startLive,
			// onStop and onDestroy remove it.
			uiHandler.sendEmptyMessageDelayed(1, 120000L);
		}
		// The start buttons, disabled in onCreate, become usable once the page has resumed.
		startButton.setEnabled(true);
		startOfflineButton.setEnabled(true);
	}

	private void switchCamera() {
		setNavigationRightIconEnable(false);
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.setPreviewCallbackWithBuffer(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
		// Flips between camera ids 0 and 1 and reopens the preview on the same texture.
		if (cameraFacing == 0) {
			cameraFacing = 1;
		} else {
			cameraFacing = 0;
		}
		openCamera(textureView.getSurfaceTexture(), textureView.getWidth(), textureView.getHeight(), cameraFacing);
		setNavigationRightIconEnable(true);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// inBackground lets onResume and openCamera leave the devices closed during a live
		// session. Live recording is paused rather than stopped; before the broadcast everything
		// is released and the delayed message is cancelled.
		inBackground = true;
		setNavigationRightEnable(false);
		if (!paused && liveActive && recording) {
			pauseRecording();
		}
		if (!liveActive) {
			releaseRecorders();
			uiHandler.removeCallbacksAndMessages(null);
		}
	}

	private void showNonWifiWarning() {
		TextButtonsDialog dialog = new TextButtonsDialog().show(this);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setTitle("当前为非Wifi网络，拍摄视频直播将产生大量流量，建议改用Wifi网络");
		dialog.addButton("确定", new DismissDialogListener2(this, dialog));
	}

	/**
	 * Adding 0.05 and cutting to one decimal rounds to the nearest tenth. 1536 gives 1.55, shown
	 * as "1.5M/S"; 2048 gives 2.05, whose first decimal is 0, so it shows "2M/S". Below 1024 the
	 * value is shown as whole K/S.
	 */
	void updateUploadSpeed(int speedK) {
		if (speedK >= 1024) {
			float speedM = (speedK / 1024f) + 0.05f;
			String speedStr = String.valueOf(speedM);
			if (speedStr.contains(".")) {
				int pointIndex = speedStr.lastIndexOf(".");
				if (speedStr.substring(pointIndex + 1, pointIndex + 2).equals("0")) {
					speedStr = speedStr.substring(0, pointIndex);
				} else {
					speedStr = speedStr.substring(0, pointIndex + 2);
				}
			}
			uploadSpeedView.setText(speedStr + "M/S");
		} else {
			uploadSpeedView.setText(speedK + "K/S");
		}
	}

	@Override
	public void onCompleted() {
		// Runs FinishRunnable on the UI thread through runOnUiThread.
		runOnUiThread(new FinishRunnable(this));
	}
}
