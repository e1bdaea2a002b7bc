package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.umeng.analytics.MobclickAgent;

import im.velnetro.colorful.adapter.MyPhotoAdapter;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.WrapUploadTask;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.CloudFileInfo;
import im.velnetro.colorful.db.bean.UploadVideoTask;
import im.velnetro.colorful.db.manager.DbCloudFileManager;
import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.request.cloud.CloudFolderDetailParam;
import im.velnetro.colorful.request.cloud.CloudFolderDetailRequest;
import im.velnetro.colorful.request.cloud.CloudFolderDetailResponse;
import im.velnetro.colorful.request.cloud.CloudResponse;
import im.velnetro.colorful.request.cloud.DeleteFileParam;
import im.velnetro.colorful.request.cloud.DeleteFileRequest;
import im.velnetro.colorful.request.cloud.OtherPeopleFileParam;
import im.velnetro.colorful.service.UploadService;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.EmptyViewUtils;
import im.velnetro.colorful.util.upload.UploadManager;
import im.velnetro.colorful.util.upload.UploadStatus;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片文件夹：自己的（可删除，显示上传中的照片）或别人的照片
 */
public class MyPhotoActivity extends NavigationBarActivity {

	private static final int PAGE_FILE_NUM = 100;
	private static final int REQUEST_PICK_PHOTO = 1;

	private GridView gridView;
	private View menuView;
	MyPhotoAdapter uploadAdapter;
	ArrayList<WrapUploadTask> uploadTasks = new ArrayList<WrapUploadTask>();
	private boolean deleteMode;

	private long roleId;
	private boolean ownRole;
	private boolean isFriend;
	private long folderId;
	private String title;

	private void requestFiles() {
		ResponseCallback<CloudFolderDetailResponse> callback = new ResponseCallback<CloudFolderDetailResponse>(this) {
			@Override
			public void onSuccess(CloudFolderDetailResponse response) {
				super.onSuccess(response);
				showEmptyView();
				if (response.isRet() && response.getData() != null) {
					cacheFiles(response.getData());
				} else {
					Toast.makeText(MyPhotoActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
				}
			}
		};
		ErrorCallback errorCallback = new ErrorCallback(this) {
			@Override
			public void onError(VolleyError error) {
				super.onError(error);
				showEmptyView();
			}
		};
		if (ownRole) {
			CloudFolderDetailParam param = new CloudFolderDetailParam(ColorfulApplication.getLoginToken());
			param.setRoleId(String.valueOf(roleId));
			param.setUserId(String.valueOf(ColorfulApplication.getLoginUserId()));
			param.setFolderId(String.valueOf(folderId));
			param.setPageNo(1);
			param.setPageFileNum(PAGE_FILE_NUM);
			executeRequest(new CloudFolderDetailRequest(param, callback, errorCallback), false);
		} else {
			OtherPeopleFileParam param = new OtherPeopleFileParam(ColorfulApplication.getLoginToken());
			param.setRoleId(String.valueOf(ColorfulApplication.getCurrentRole().getId()));
			param.setUserId(String.valueOf(ColorfulApplication.getLoginUserId()));
			param.setTargetRid(roleId);
			param.isFriend(isFriend);
			param.setFolderType("1");
			param.setPageNo(1);
			param.setPageFileNum(PAGE_FILE_NUM);
			executeRequest(new CloudFolderDetailRequest(param, callback, errorCallback), false);
		}
	}

	/**
	 * 自己的文件写入本地缓存，然后显示
	 */
	private void cacheFiles(final List<CloudFileInfo> files) {
		if (ownRole) {
			AppUtils.executeAsyncTask(new AsyncTask<Object, Object, Object>() {
				@Override
				protected Object doInBackground(Object... params) {
					DbCloudFileManager.saveCloudFiles(files);
					return null;
				}
			});
		}
		showFiles(files);
	}

	/**
	 * 用上传中的任务和云端文件重建列表
	 */
	private void showFiles(List<CloudFileInfo> files) {
		uploadTasks.clear();
		if (ownRole) {
			List<UploadVideoTask> tasks = UploadManager.getInstance().loadTasksByRole(roleId);
			if (tasks != null) {
				for (UploadVideoTask task : tasks) {
					if (task.getStatus() != UploadStatus.UPLOAD_SUCCEED.getCode() && task.getFloderId() != null
							&& task.getFloderId().longValue() == folderId) {
						WrapUploadTask wrap = new WrapUploadTask();
						wrap.task = task;
						uploadTasks.add(wrap);
					}
				}
			}
		}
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
		if (!TextUtils.isEmpty(title)) {
			setNavigationTitle(title + "(" + uploadTasks.size() + ")");
		}
		uploadAdapter.notifyDataSetChanged();
	}

	private void showEmptyView() {
		if (gridView.getEmptyView() == null) {
			View emptyView = EmptyViewUtils.createEmptyView(mLayoutInflater, R.drawable.page_null_icon_find, "还没有照片");
			((ViewGroup) gridView.getParent()).addView(emptyView);
			gridView.setEmptyView(emptyView);
		}
	}

	public boolean isDeleteMode() {
		return deleteMode;
	}

	private void setDeleteMode(boolean mode) {
		deleteMode = mode;
		if (!mode) {
			for (WrapUploadTask task : uploadTasks) {
				task.isSelect = false;
			}
		}
		menuView.setVisibility(mode ? View.VISIBLE : View.GONE);
		setNavigationRightText(mode ? "取消" : "删除");
		updateDeleteHint();
		uploadAdapter.notifyDataSetChanged();
	}

	private List<WrapUploadTask> getSelectedTasks() {
		List<WrapUploadTask> selected = new ArrayList<WrapUploadTask>();
		for (WrapUploadTask task : uploadTasks) {
			if (task.isSelect) {
				selected.add(task);
			}
		}
		return selected;
	}

	public void updateDeleteHint() {
		int count = getSelectedTasks().size();
		TextView deleteView = (TextView) menuView.findViewById(R.id.delete);
		deleteView.setText(count > 0 ? "删除(" + count + ")" : "删除");
		deleteView.setEnabled(count > 0);
	}

	/**
	 * 删除选中的照片：没上传完的直接取消，已上传的请求服务器删除
	 */
	private void deleteSelectedPhotos() {
		final List<WrapUploadTask> uploaded = new ArrayList<WrapUploadTask>();
		String fileIds = "";
		for (WrapUploadTask photo : getSelectedTasks()) {
			if (photo.task.getStatus() == UploadStatus.UPLOAD_SUCCEED.getCode() && photo.task.getFileId() != null) {
				uploaded.add(photo);
				fileIds = fileIds + photo.task.getFileId() + ",";
			} else {
				if (photo.task.getTaskId() != null) {
					UploadManager.cancelTask(photo.task.getTaskId());
				}
				uploadTasks.remove(photo);
			}
		}
		if (uploaded.size() == 0) {
			setDeleteMode(false);
			return;
		}
		DeleteFileParam param = new DeleteFileParam(ColorfulApplication.getLoginToken());
		param.setRoleId(String.valueOf(roleId));
		param.setUserId(String.valueOf(ColorfulApplication.getLoginUserId()));
		param.setFolderId(folderId);
		param.setFileIds(fileIds.substring(0, fileIds.length() - 1));
		executeRequest(new DeleteFileRequest(param, new ResponseCallback<CloudResponse>(this) {
			@Override
			public void onSuccess(CloudResponse response) {
				super.onSuccess(response);
				if (response.isRet()) {
					Toast.makeText(MyPhotoActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
					uploadTasks.removeAll(uploaded);
					DbCloudFileManager.deleteUploadTaskFiles(uploaded);
					setDeleteMode(false);
				} else {
					Toast.makeText(MyPhotoActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
				}
			}
		}, new ErrorCallback(this) {
			@Override
			public void onError(VolleyError error) {
				super.onError(error);
				Toast.makeText(MyPhotoActivity.this, "删除照片失败", Toast.LENGTH_SHORT).show();
			}
		}), false);
	}

	/**
	 * 选好的照片排进上传队列（列表最前面），上传服务把它传到这个文件夹
	 */
	private void uploadPhoto(String path) {
		UploadVideoTask task = new UploadVideoTask();
		// 任务号由这里给（上传队列按它找任务，入库时按它去重）
		task.setTaskId(System.currentTimeMillis());
		task.setRoleId(ColorfulApplication.getCurrentRole().getId());
		task.setLimit(roleId);
		task.setUid(String.valueOf(ColorfulApplication.getLoginUserId()));
		task.setFilePath(path);
		task.setFloderId(folderId);
		task.setStatus(UploadStatus.UPLOAD_NOTHING.getCode());
		WrapUploadTask wrap = new WrapUploadTask();
		wrap.task = task;
		uploadTasks.add(0, wrap);
		UploadManager.getInstance().submitTask(task, gridView, this, 0);
		UploadService.start(this);
		if (!TextUtils.isEmpty(title)) {
			setNavigationTitle(title + "(" + uploadTasks.size() + ")");
		}
		uploadAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_PICK_PHOTO && resultCode == RESULT_OK && data != null
				&& !TextUtils.isEmpty(data.getStringExtra("extra_single_image_path"))) {
			uploadPhoto(data.getStringExtra("extra_single_image_path"));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.upload_photo:
			AppUtils.pickImage(this, REQUEST_PICK_PHOTO);
			break;
		case R.id.delete:
			final TextButtonsDialog dialog = new TextButtonsDialog().show(this);
			dialog.setTitle("确定删除选中的照片？");
			dialog.addButton("取消", new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
				}
			});
			dialog.addButton("确定", new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
					deleteSelectedPhotos();
				}
			});
			break;
		default:
			super.onClick(v);
			break;
		}
	}

	@Override
	public void onNavigationRightClick() {
		setDeleteMode(!deleteMode);
	}

	@Override
	public void onBackPressed() {
		if (deleteMode) {
			setDeleteMode(false);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_photo);

		roleId = getIntent().getLongExtra("extra_role_id", -1);
		ownRole = roleId == ColorfulApplication.getCurrentRole().getId();
		isFriend = getIntent().getBooleanExtra("is_friend", false);
		folderId = getIntent().getLongExtra("folder_id", -1);
		title = getIntent().getStringExtra("extra_title");
		setNavigationTitle(TextUtils.isEmpty(title) ? "照片" : title);

		gridView = (GridView) findViewById(R.id.gridView);
		uploadAdapter = new MyPhotoAdapter(this, uploadTasks, gridView);
		gridView.setAdapter(uploadAdapter);
		gridView.setOnItemClickListener(new MyPhotoItemClickListener(this));

		menuView = findViewById(R.id.menu_layout);
		menuView.findViewById(R.id.delete).setOnClickListener(this);
		menuView.setVisibility(View.GONE);
		View uploadView = findViewById(R.id.upload_photo);
		uploadView.setVisibility(ownRole ? View.VISIBLE : View.GONE);
		uploadView.setOnClickListener(this);
		if (ownRole) {
			setNavigationRightText("删除");
			showFiles(DbCloudFileManager.queryCloudFiles(roleId, folderId));
		}
		requestFiles();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MyPhotoPage");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("MyPhotoPage");
	}
}
