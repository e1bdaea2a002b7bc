package im.velnetro.colorful.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.velnetro.api.request.ClubsVideosDestroyCall;
import com.velnetro.api.request.ClubsVideosDestroyRequest;

import im.velnetro.colorful.adapter.UploadVideoAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.LocalClubVideo;
import im.velnetro.colorful.bean.WrapUploadTask;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.CloudFileInfo;
import im.velnetro.colorful.db.bean.UploadVideoTask;
import im.velnetro.colorful.db.manager.DbCloudFileManager;
import im.velnetro.colorful.db.manager.UploadVideoTaskManager;
import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.request.cloud.CloudFolderDetailParam;
import im.velnetro.colorful.request.cloud.CloudFolderDetailRequest;
import im.velnetro.colorful.request.cloud.DeleteFileParam;
import im.velnetro.colorful.request.cloud.DeleteFileRequest;
import im.velnetro.colorful.request.cloud.OtherPeopleFileParam;
import im.velnetro.colorful.service.UploadService;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.BitmapFileSaver;
import im.velnetro.colorful.util.EmptyViewUtils;
import im.velnetro.colorful.util.TimeUtils;
import im.velnetro.colorful.util.upload.UploadManager;
import im.velnetro.colorful.util.upload.UploadStatus;
import im.velnetro.colorful.util.upload.VideoThumbnails;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频文件夹：自己的（可删除，显示上传中的视频）或别人的视频
 */
public class MyVideoActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener {

	private static final int PAGE_FILE_NUM = 100;
	private static final int REQUEST_PICK_VIDEO = 1;

	private GridView gridView;
	View menuView;
	UploadVideoAdapter<WrapUploadTask> adapter;
	ArrayList<WrapUploadTask> uploadTasks = new ArrayList<WrapUploadTask>();
	ArrayList<LocalClubVideo> localVideos = new ArrayList<LocalClubVideo>();

	/** 1 个人视频，其他为俱乐部视频 */
	int videoType = 1;
	int visibility;
	private boolean deleteMode;

	private long roleId;
	private boolean ownRole;
	private boolean isFriend;
	private long folderId;
	private int folderType;
	private long clubId;
	private String title;

	private void requestFiles() {
		if (ownRole) {
			CloudFolderDetailParam param = new CloudFolderDetailParam(ColorfulApplication.getLoginToken());
			param.setRoleId(String.valueOf(roleId));
			param.setUserId(String.valueOf(ColorfulApplication.getLoginUserId()));
			param.setFolderId(String.valueOf(folderId));
			param.setPageNo(1);
			param.setPageFileNum(PAGE_FILE_NUM);
			executeRequest(new CloudFolderDetailRequest(param, new FolderDetailCallback2(this, this), new ErrorCallback(this)), false);
		} else {
			OtherPeopleFileParam param = new OtherPeopleFileParam(ColorfulApplication.getLoginToken());
			param.setRoleId(String.valueOf(ColorfulApplication.getCurrentRole().getId()));
			param.setUserId(String.valueOf(ColorfulApplication.getLoginUserId()));
			param.setTargetRid(roleId);
			param.isFriend(isFriend);
			param.setFolderType(String.valueOf(folderType));
			param.setPageNo(1);
			param.setPageFileNum(PAGE_FILE_NUM);
			executeRequest(new CloudFolderDetailRequest(param, new FolderDetailCallback2(this, this), new ErrorCallback(this)), false);
		}
	}

	/**
	 * 本文件夹里还没上传完的任务
	 */
	private List<WrapUploadTask> pendingTasks() {
		List<WrapUploadTask> result = new ArrayList<WrapUploadTask>();
		if (!ownRole) {
			return result;
		}
		List<UploadVideoTask> tasks = UploadManager.getInstance().loadTasksByRole(roleId);
		if (tasks != null) {
			for (UploadVideoTask task : tasks) {
				if (task.getStatus() != UploadStatus.UPLOAD_SUCCEED.getCode() && task.getFloderId() != null
						&& task.getFloderId().longValue() == folderId) {
					WrapUploadTask wrap = new WrapUploadTask();
					wrap.task = task;
					result.add(wrap);
				}
			}
		}
		return result;
	}

	/**
	 * 用上传中的任务和云端文件重建列表
	 */
	private void showFiles(List<CloudFileInfo> files) {
		uploadTasks.clear();
		uploadTasks.addAll(pendingTasks());
		if (files != null) {
			for (CloudFileInfo file : files) {
				UploadVideoTask task = new UploadVideoTask();
				task.setFileId(file.getFileId());
				task.setFilePath(file.getFileUrl());
				task.setThumbnailUrl(file.getImgUrl());
				task.setFloderId(file.getFolderId());
				task.setStatus(UploadStatus.UPLOAD_SUCCEED.getCode());
				WrapUploadTask wrap = new WrapUploadTask();
				wrap.task = task;
				uploadTasks.add(wrap);
			}
		}
		refreshHint();
		adapter.notifyDataSetChanged();
	}

	/**
	 * 自己的文件：写入本地缓存并显示
	 */
	final void cacheCloudFiles(final List<CloudFileInfo> files) {
		if (!ownRole) {
			return;
		}
		AppUtils.executeAsyncTask(new AsyncTask<Object, Object, Object>() {
			@Override
			protected Object doInBackground(Object... params) {
				DbCloudFileManager.saveCloudFiles(files);
				return null;
			}
		});
		showFiles(files);
	}

	/**
	 * 别人的文件：只显示，不缓存
	 */
	final void cacheOtherFiles(List<CloudFileInfo> files) {
		if (ownRole) {
			return;
		}
		showFiles(files);
	}

	final void showEmptyView() {
		if (gridView.getEmptyView() == null) {
			View emptyView = EmptyViewUtils.createEmptyView(mLayoutInflater, R.drawable.page_null_icon_video, "还没有视频");
			((ViewGroup) gridView.getParent()).addView(emptyView);
			gridView.setEmptyView(emptyView);
		}
	}

	final void refreshHint() {
		if (TextUtils.isEmpty(title)) {
			return;
		}
		setNavigationTitle(title + "(" + uploadTasks.size() + ")");
	}

	public boolean isDeleteMode() {
		return deleteMode;
	}

	final void setSelectionMode(boolean selectionMode) {
		deleteMode = selectionMode;
		if (!selectionMode) {
			for (WrapUploadTask task : uploadTasks) {
				task.isSelect = false;
			}
			for (LocalClubVideo video : localVideos) {
				video.setSelected(false);
			}
		}
		menuView.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
		updateDeleteHint();
		adapter.notifyDataSetChanged();
	}

	final void updateNavigationRight() {
		if (!ownRole && videoType == 1) {
			setNavigationRightTextVisible(false);
		} else if (deleteMode) {
			setNavigationRightText("取消");
		} else if (visibility == 3) {
			setNavigationRightText("管理");
		} else {
			setNavigationRightText("删除");
		}
	}

	public void updateDeleteHint() {
		int count = videoType == 1 ? getSelectedTasks().size() : getSelectedIndices().length;
		TextView deleteView = (TextView) menuView.findViewById(R.id.delete);
		deleteView.setText(count > 0 ? "删除(" + count + ")" : "删除");
		deleteView.setEnabled(count > 0);
	}

	final List<WrapUploadTask> getSelectedTasks() {
		List<WrapUploadTask> selected = new ArrayList<WrapUploadTask>();
		for (WrapUploadTask task : uploadTasks) {
			if (task.isSelect) {
				selected.add(task);
			}
		}
		return selected;
	}

	final Integer[] getSelectedIndices() {
		List<Integer> selected = new ArrayList<Integer>();
		for (int i = 0; i < localVideos.size(); i++) {
			if (localVideos.get(i).isSelected()) {
				selected.add(i);
			}
		}
		return selected.toArray(new Integer[selected.size()]);
	}

	final void deleteTasksAsync(List videos) {
		AppUtils.executeAsyncTask(new SaveVideosTask(this, videos));
	}

	/**
	 * 删除个人视频：没上传完的直接取消，已上传的请求服务器删除
	 */
	final void deletePersonalVideos(List<WrapUploadTask> videos) {
		List<WrapUploadTask> uploaded = new ArrayList<WrapUploadTask>();
		String fileIds = "";
		for (WrapUploadTask video : videos) {
			if (video.task.getStatus() == UploadStatus.UPLOAD_SUCCEED.getCode() && video.task.getFileId() != null) {
				uploaded.add(video);
				fileIds = fileIds + video.task.getFileId() + ",";
			} else {
				if (video.task.getTaskId() != null) {
					UploadManager.cancelTask(video.task.getTaskId());
				}
				UploadVideoTaskManager.deleteTask(video.task);
				uploadTasks.remove(video);
			}
		}
		if (uploaded.size() == 0) {
			setSelectionMode(false);
			updateNavigationRight();
			refreshHint();
			return;
		}
		DeleteFileParam param = new DeleteFileParam(ColorfulApplication.getLoginToken());
		param.setRoleId(String.valueOf(roleId));
		param.setUserId(String.valueOf(ColorfulApplication.getLoginUserId()));
		param.setFolderId(folderId);
		param.setFileIds(fileIds.substring(0, fileIds.length() - 1));
		executeRequest(new DeleteFileRequest(param, new DeleteVideosResultCallback(this, this, uploaded),
				new DeleteVideoErrorCallback(this, this)), false);
	}

	/**
	 * 删除俱乐部视频
	 */
	final void deleteClubVideos(Integer[] indices) {
		if (indices.length == 0) {
			return;
		}
		String ids = "";
		for (Integer index : indices) {
			ids = ids + localVideos.get(index).getClubVideo().getId() + ",";
		}
		ClubsVideosDestroyRequest request = new ClubsVideosDestroyRequest(ColorfulApplication.getLoginToken());
		request.setCid(clubId);
		request.setIds(ids.substring(0, ids.length() - 1));
		executeRequest(new ClubsVideosDestroyCall(request, new DeleteVideosCallback(this, this, indices),
				new DeleteVideoErrorCallback(this, this)), false);
	}

	/**
	 * 选好的视频和它的缩略图排进上传队列（列表最前面），上传服务把它传到这个文件夹
	 */
	private void uploadVideo(String path, int duration) {
		Bitmap bitmap = VideoThumbnails.createScaledThumbnail(path, 640, 480, 1);
		String thumbnail = BitmapFileSaver.saveBitmapToDir("" + TimeUtils.now(), bitmap);
		if (bitmap != null) {
			bitmap.recycle();
		}
		UploadVideoTask task = new UploadVideoTask();
		// 任务号由这里给（上传队列按它找任务，入库时按它去重）
		task.setTaskId(System.currentTimeMillis());
		task.setRoleId(ColorfulApplication.getCurrentRole().getId());
		task.setLimit(roleId);
		task.setUid(String.valueOf(ColorfulApplication.getLoginUserId()));
		task.setFilePath(path);
		task.setThumbnailUrl(thumbnail);
		task.setPlayTime(duration / 1000);
		task.setFloderId(folderId);
		task.setStatus(UploadStatus.UPLOAD_NOTHING.getCode());
		WrapUploadTask wrap = new WrapUploadTask();
		wrap.task = task;
		uploadTasks.add(0, wrap);
		UploadManager.getInstance().submitTask(task, gridView, this, 0);
		UploadService.start(this);
		refreshHint();
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_PICK_VIDEO && resultCode == RESULT_OK && data != null
				&& !TextUtils.isEmpty(data.getStringExtra("extra_video_path"))) {
			uploadVideo(data.getStringExtra("extra_video_path"), data.getIntExtra("extra_video_time", 0));
		}
	}

	private void confirmDelete() {
		TextButtonsDialog dialog = new TextButtonsDialog().show(this);
		dialog.setTitle("确定删除选中的视频？");
		dialog.addButton("取消", new MyVideoDismissClickListener(this, dialog));
		dialog.addButton("确定", new MyVideoConfirmClickListener(this, dialog));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.upload_video:
			AppUtils.pickVideo(this, true, REQUEST_PICK_VIDEO);
			break;
		case R.id.delete:
			confirmDelete();
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	public void onNavigationRightClick() {
		setSelectionMode(!deleteMode);
		updateNavigationRight();
	}

	@Override
	public void onBackPressed() {
		if (deleteMode) {
			setSelectionMode(false);
			updateNavigationRight();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_video);

		roleId = getIntent().getLongExtra("extra_role_id", -1);
		ownRole = roleId == ColorfulApplication.getCurrentRole().getId();
		isFriend = getIntent().getBooleanExtra("is_friend", false);
		folderId = getIntent().getLongExtra("folder_id", -1);
		folderType = getIntent().getIntExtra("FolderType", 2);
		videoType = getIntent().getIntExtra("video_type", 1);
		visibility = getIntent().getIntExtra("visibility", 0);
		clubId = getIntent().getLongExtra("apiCid", 0);
		title = getIntent().getStringExtra("extra_title");
		setNavigationTitle(TextUtils.isEmpty(title) ? "视频" : title);

		gridView = (GridView) findViewById(R.id.gridView);
		adapter = new UploadVideoAdapter<WrapUploadTask>(this, uploadTasks, videoType, gridView);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);

		menuView = findViewById(R.id.menu_layout);
		menuView.findViewById(R.id.delete).setOnClickListener(this);
		menuView.setVisibility(View.GONE);
		View uploadView = findViewById(R.id.upload_video);
		uploadView.setVisibility(ownRole ? View.VISIBLE : View.GONE);
		uploadView.setOnClickListener(this);
		updateNavigationRight();

		if (ownRole) {
			showFiles(DbCloudFileManager.queryCloudFiles(roleId, folderId));
		}
		requestFiles();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		WrapUploadTask wrap = uploadTasks.get(position);
		if (deleteMode) {
			wrap.isSelect = !wrap.isSelect;
			updateDeleteHint();
			adapter.notifyDataSetChanged();
			return;
		}
		UploadVideoTask task = wrap.task;
		if (task.getStatus() == UploadStatus.UPLOAD_SUCCEED.getCode()) {
			AppUtils.playVideo(this, task.getFilePath(), task.getThumbnailUrl(), task.getThumbnailUrl() != null);
		} else if (task.getStatus() == UploadStatus.UPLOAD_FAILURE.getCode()) {
			// 上传失败的重新排队
			task.setStatus(UploadStatus.UPLOAD_WAITING.getCode());
			UploadService.start(this);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyVideoPage");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MyVideoPage");
	}
}
