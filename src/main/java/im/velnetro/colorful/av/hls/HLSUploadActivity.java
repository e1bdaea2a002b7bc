package im.velnetro.colorful.av.hls;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import im.velnetro.colorful.activity.NavigationBarActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.av.hls.request.CreateRoomParam;
import im.velnetro.colorful.av.hls.request.CreateRoomRequest;
import im.velnetro.colorful.av.hls.task.DbHLSUploadTaskUtils;
import im.velnetro.colorful.av.hls.upload.CompletionListener;
import im.velnetro.colorful.av.hls.upload.UploadQueuedThread;
import im.velnetro.colorful.av.hls.upload.UploadService;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.HLSUploadTask;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播上传列表：离线直播（或未传完的直播）的封面、标题和上传进度，
 * 可开始/暂停上传或删除。上传在 UploadService 中进行，离开页面后继续。
 */
public class HLSUploadActivity extends NavigationBarActivity implements CompletionListener {

	/** 已上传的百分比，页面关闭后上传继续，再次打开时接着显示 */
	static int uploadPercent;

	UploadService uploadService;
	private UploadServiceConnection serviceConnection;
	/** 是否正在上传 */
	boolean uploading;
	Handler handler;

	TextView progressText;
	TextView statusText;
	private TextView speedText;
	View progressBar;
	ImageView startPauseButton;

	/** 整个直播的进度总量（最后一个分段的结束进度） */
	int totalProgress = 1;
	/** 正在上传的文件序号 */
	int retryCount;
	/** 上次统计网速时的文件序号 */
	int lastIndex;
	/** 上次统计网速后上传的字节数 */
	long startTime;
	/** 当前文件已计入的字节数 */
	long lastBytes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hls_upload);
		setNavigationTitle("直播上传");

		progressText = (TextView) findViewById(R.id.progressTv);
		statusText = (TextView) findViewById(R.id.uploadStatusTv);
		speedText = (TextView) findViewById(R.id.speedTv);
		progressBar = findViewById(R.id.progressBar);
		startPauseButton = (ImageView) findViewById(R.id.startOrPauseImg);
		startPauseButton.setOnClickListener(this);
		findViewById(R.id.deleteImg).setOnClickListener(this);

		handler = new UploadTimerHandler(this);
		uploading = UploadService.uploading && !UploadService.isPaused();

		AppUtils.executeAsyncTask(new UploadCheckTask(this));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.startOrPauseImg:
				toggleUpload();
				break;
			case R.id.deleteImg:
				TextButtonsDialog dialog = new TextButtonsDialog().show(this);
				dialog.setCanceledOnTouchOutside(true);
				dialog.setCancelable(true);
				dialog.setTitle("确定删除这个直播视频？删除后不能恢复");
				dialog.addButton("取消", new DismissClickListener(this, dialog));
				dialog.addButton("删除", new ExitClickListener(this, dialog));
				break;
			default:
				super.onClick(view);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
		if (uploadService != null && uploadService.getUploadThread() != null) {
			uploadService.getUploadThread().setListener(null);
			uploadService.getUploadThread().attachCallback();
		}
		if (serviceConnection != null) {
			unbindService(serviceConnection);
			serviceConnection = null;
		}
	}

	@Override
	public void onCompleted() {
		uploading = false;
		uploadPercent = 0;
		runOnUiThread(new UploadCompleteRunnable(this));
	}

	final void loadUploadTasks() {
		AppUtils.executeAsyncTask(new LoadRoomTask(this));
	}

	/** 在后台线程中调用：最后一个分段的结束进度即进度总量 */
	final void computeProgress() {
		HLSUploadTask lastTask = DbHLSUploadTaskUtils.findTaskOrderedById();
		if (lastTask != null && lastTask.getProgressEndOfFile() > 0) {
			totalProgress = lastTask.getProgressEndOfFile();
		}
	}

	final void bindUploadService() {
		if (serviceConnection == null) {
			serviceConnection = new UploadServiceConnection(this);
			bindService(new Intent(this, UploadService.class), serviceConnection, BIND_AUTO_CREATE);
		}
	}

	/** 从数据库取出上传任务加入上传队列 */
	final void startUploadTasks(boolean refresh) {
		AppUtils.executeAsyncTask(new LoadUploadTasksTask(this, refresh));
	}

	/** 开始或暂停上传 */
	final void toggleUpload() {
		if (uploadService == null) {
			return;
		}
		UploadQueuedThread thread = uploadService.getUploadThread();
		if (uploading) {
			uploading = false;
			thread.pause();
			handler.removeCallbacksAndMessages(null);
			startPauseButton.setImageResource(R.drawable.hls_upload_ic_start_selector);
			statusText.setText("已暂停");
			progressText.setText("已上传" + uploadPercent + "%");
			progressBar.setVisibility(View.GONE);
			speedText.setText("");
			return;
		}
		if (thread.getTaskCount() == 0) {
			// 离线直播先创建直播房间，成功后 CreateRoomCallback 再次开始上传
			HLSUploadTask firstTask = DbHLSUploadTaskUtils.findFirstTask();
			if (firstTask != null && firstTask.getFilePath() != null && firstTask.getFilePath().startsWith("cmd:")) {
				createRoom(firstTask);
				return;
			}
		}
		uploading = true;
		startService(new Intent(this, UploadService.class));
		startPauseButton.setImageResource(R.drawable.hls_upload_ic_pause_selector);
		if (thread.getTaskCount() == 0) {
			startPauseButton.setEnabled(false);
			startUploadTasks(true);
		} else {
			thread.resumeUpload();
			statusText.setText("正在上传...");
			progressBar.setVisibility(View.VISIBLE);
			progressText.setText(uploadPercent + "%");
			handler.removeCallbacksAndMessages(null);
			handler.sendEmptyMessage(1);
		}
	}

	/** 删除这次直播：停止上传，清除上传记录和文件后关闭页面 */
	final void resetUpload() {
		uploading = false;
		uploadPercent = 0;
		handler.removeCallbacksAndMessages(null);
		if (uploadService != null && uploadService.getUploadThread() != null) {
			uploadService.getUploadThread().setListener(null);
			uploadService.getUploadThread().clearTasks();
		}
		AppUtils.executeAsyncTask(new ClearUploadTask(this));
	}

	final void showCompleteDialog() {
		TextButtonsDialog dialog = new TextButtonsDialog().show(this);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setTitle("直播视频已全部上传");
		dialog.addButton("确定", new FinishClickListener(this, dialog));
	}

	final void updateSpeed(int speedK) {
		if (speedK >= 1024) {
			speedText.setText(String.format("%.1fM/S", speedK / 1024f));
		} else {
			speedText.setText(speedK + "K/S");
		}
	}

	/** 离线直播的房间信息保存在第一个任务里（"cmd:" 加 JSON） */
	private void createRoom(HLSUploadTask task) {
		try {
			JSONObject room = new JSONObject(task.getFilePath().substring("cmd:".length()));
			CreateRoomParam param = new CreateRoomParam(ColorfulApplication.getLoginToken());
			param.setRid(ColorfulApplication.getCurrentRole().getId());
			param.setIid(ColorfulApplication.getCurrentRole().getInterestId());
			param.setRoomNo(task.getRoomNo());
			param.setTitle(room.optString("title"));
			param.setSummary("");
			param.setCover("");
			param.setAreaId(room.optString("address"));
			param.setLongitude(room.optDouble("longitude", 0));
			param.setLatitude(room.optDouble("latitude", 0));
			executeRequest(new CreateRoomRequest(param,
					new CreateRoomCallback(this, this, task.getFilePath()),
					new RequestErrorCallback(this, this)));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
