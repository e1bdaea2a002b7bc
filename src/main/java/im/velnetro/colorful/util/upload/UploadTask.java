/*
 * Follows one HTTP upload and keeps its UploadVideoTask record, the stored database row and the UI
 * in step with the request. onStart, onLoading and the terminal callbacks write status and
 * progress to the record and show them in the bound grid row's state TextView, or in the
 * UploadService notification when that row isn't visible or the app is in the background.
 * onFailure, onSuccess and onCancelled each call UploadScheduler.removeFirstTask to free the queue
 * head and wake the scheduler, then refresh the adapter. bind must supply the row's view, activity
 * and position before the row can update.
 */
package im.velnetro.colorful.util.upload;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import im.velnetro.colorful.activity.BuyRolesActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.UploadVideoTask;
import im.velnetro.colorful.db.manager.DbCloudFileManager;
import im.velnetro.colorful.db.manager.DbServerUrlManager;
import im.velnetro.colorful.db.manager.UploadVideoTaskManager;
import im.velnetro.colorful.request.cloud.CloudUploadResponse;
import im.velnetro.colorful.service.UploadService;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.widget.dialog.CustomDialog;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

public class UploadTask extends com.lidroid.xutils.http.callback.RequestCallBack<String> implements View.OnClickListener {

	/**
	 * Set by UploadManager.startUpload; UploadScheduler cancels through it while the task is
	 * running.
	 */
	public com.lidroid.xutils.http.HttpHandler requestHandle;
	UploadVideoTask task;
	/**
	 * Looked up from the bound row by canUpdateUi and cleared once the activity finishes.
	 */
	TextView stateView;
	private Activity activity;
	private AdapterView<?> adapterView;
	/**
	 * Adapter position of the bound item, not the child index within the visible grid.
	 */
	private int position;
	private CustomDialog dialog;
	
	
	
	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		
		super.onLoading(total, current, isUploading);
		
		// Example: 512 of 2048 bytes sent gives 25; the multiply is done in long arithmetic, so
		// large byte counts don't overflow before the divide.
		int pro=(int) ((current*100)/total);

		if(pro>=0 && pro<=100){
			System.out.println(task.getTaskId() + ">>>>"+canUpdateUi()+">>>>>"+pro);
			task.setProgress(pro+"%");
			// Every progress tick is written to the database as text such as "25%".
			UploadVideoTaskManager.updateTask(task);
			if(canUpdateUi()){
				activity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						stateView.setText(task.getProgress());
					}
				});
				// The row now shows progress, so any progress notification is removed.
				UploadService.cancelNotification();
			}else{
				NotificationCompat.Builder progressBuilder = UploadService.getProgressBuilder();
				progressBuilder.setContentText("上传进度："+pro + "%");
				progressBuilder.setProgress((int) total, (int) current, false);
				UploadService.showNotification(progressBuilder.build());
			}
		}
	}
	
	public void bind(AdapterView<?> view,Activity activity,int position){
		this.adapterView = view;
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
		
		Log.e("onFailure", msg);
		
		task.setStatus(UploadStatus.UPLOAD_FAILURE.getCode());
		UploadVideoTaskManager.updateTask(task);
		
		if(canUpdateUi()){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					stateView.setText("上传失败");
				}
			});
			if("1".endsWith(msg)){
				// Both dialog buttons call back to this object's onClick, which tells them apart
				// by view id.
				dialog = new CustomDialog(activity);
				dialog.setTitleText("云存储空间不足");
				dialog.setNegativeButton("去购买", this);
				dialog.setPositiveButton("稍后再说", this);
				dialog.show();
			}
		}else{
			NotificationCompat.Builder progressBuilder = UploadService.getProgressBuilder();
			progressBuilder.setContentText("上传失败");
			UploadService.showNotification(progressBuilder.build());
		}
		
		// Frees the queue head and wakes the scheduler so the next waiting task can start.
		UploadScheduler.removeFirstTask();
		refreshAdapter();
	}
	
	public void setRequestHandle(com.lidroid.xutils.http.HttpHandler requestHandle) {
		this.requestHandle = requestHandle;
	}

	@Override
	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
		Log.e("UPLOADbACK", responseInfo.result);
		
		// Any status other than 200 or 206 counts as a failure, and the body is not parsed.
		if(responseInfo.statusCode!=200 &&  responseInfo.statusCode!=206 ){
			task.setStatus(UploadStatus.UPLOAD_FAILURE.getCode());
			if(canUpdateUi()){
				activity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						stateView.setText("上传失败");
					}
				});
			}else{
				NotificationCompat.Builder progressBuilder = UploadService.getProgressBuilder();
				progressBuilder.setContentText("上传失败");
				UploadService.showNotification(progressBuilder.build());
			}
			UploadVideoTaskManager.updateTask(task);
		}else{
			CloudUploadResponse uploadResponse = (CloudUploadResponse)JsonUtils.fromJson(responseInfo.result,CloudUploadResponse.class);
			if(uploadResponse.isRet()){
				// saveUploadResult must run before the record's paths are overwritten, because it
				// maps each server URL to the local file and thumbnail paths still held in the
				// task.
				saveUploadResult(uploadResponse);
				task.setStatus(UploadStatus.UPLOAD_SUCCEED.getCode());
				// Only the first data entry is used; from here on the record points at the server
				// copy.
				task.setFilePath(uploadResponse.getData().get(0).getFileUrl());
				task.setThumbnailUrl(uploadResponse.getData().get(0).getImgUrl());
				task.setFileId(uploadResponse.getData().get(0).getFileId());
				if(canUpdateUi()){
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
						}
					});
				}else{
					NotificationCompat.Builder progressBuilder = UploadService.getProgressBuilder();
					progressBuilder.setContentText("上传成功");
					UploadService.showNotification(progressBuilder.build());
				}
				UploadVideoTaskManager.deleteTask(task);
			}else if(uploadResponse.getCode() == 2){
				Toast.makeText(ColorfulApplication.getAppContext(), "云存储空间不足", Toast.LENGTH_LONG).show();
				task.setStatus(UploadStatus.UPLOAD_FAILURE.getCode());
				if(canUpdateUi()){
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							stateView.setText("上传失败");
						}
					});
				}else{
					NotificationCompat.Builder progressBuilder = UploadService.getProgressBuilder();
					progressBuilder.setContentText("上传失败,云存储空间不足。");
					UploadService.showNotification(progressBuilder.build());
				}
			}else{
				task.setStatus(UploadStatus.UPLOAD_FAILURE.getCode());
				if(canUpdateUi()){
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							stateView.setText("上传失败");
						}
					});
				}else{
					NotificationCompat.Builder progressBuilder = UploadService.getProgressBuilder();
					progressBuilder.setContentText("上传失败");
					UploadService.showNotification(progressBuilder.build());
				}
			}
			UploadVideoTaskManager.updateTask(task);
		}
		UploadScheduler.removeFirstTask();
		refreshAdapter();
	}

	public void setTask(UploadVideoTask task) {
		this.task = task;
	}

	public void saveUploadResult(CloudUploadResponse response) {
		DbServerUrlManager.setupServerUrlLocalPathRelationship2(response.getData().get(0).getFileUrl(), task.getFilePath());
		// The thumbnail mapping is stored only when both the server and the local thumbnail paths
		// are non-empty.
		if(!TextUtils.isEmpty(response.getData().get(0).getImgUrl()) && !TextUtils.isEmpty(task.getThumbnailUrl())){
			DbServerUrlManager.setupServerUrlLocalPathRelationship2(response.getData().get(0).getImgUrl(), task.getThumbnailUrl()); 
		}
		DbCloudFileManager.saveCloudFiles(response.getData());
	}	

	@Override
	public void onStart() {
		super.onStart();
		if(canUpdateUi()){
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					stateView.setText("0%");
				}
			});
		}
		// Marks the task running in memory only; the database row changes on the next onLoading.
		task.setStatus(UploadStatus.UPLOAD_RUNING.getCode());
		refreshAdapter();
	}

	@Override
	public void onCancelled() {
		super.onCancelled();
		task.setStatus(UploadStatus.UPLOAD_CANCEL.getCode());
		UploadVideoTaskManager.updateTask(task);
		// Removes the queue head; UploadScheduler cancels a request only while its task is
		// running, and the scheduler starts only the head.
		UploadScheduler.removeFirstTask();
		if(canUpdateUi()){
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					stateView.setText("上传取消");
				}
			});
		}else{
			NotificationCompat.Builder progressBuilder = UploadService.getProgressBuilder();
			progressBuilder.setContentText("上传取消");
			UploadService.showNotification(progressBuilder.build());
		}
		refreshAdapter();
	}
	
	public com.lidroid.xutils.http.HttpHandler getRequestHandle() {
		return requestHandle;
	}
	
	public boolean canUpload(){
		return task!=null && UploadStatus.isIdle(task.getStatus());
	}
	
	
	public void refreshAdapter(){
		if(adapterView!=null && adapterView.getAdapter()!=null){
			// GridViewWithHeaderAndFooter wraps the adapter, so when getAdapter isn't a
			// BaseAdapter the original adapter is reached through the grid instead.
			if(adapterView.getAdapter() instanceof BaseAdapter){
				((BaseAdapter)adapterView.getAdapter()).notifyDataSetChanged();
			}else if(adapterView instanceof GridViewWithHeaderAndFooter){
				((BaseAdapter)((GridViewWithHeaderAndFooter)adapterView).getOriginalAdapter()).notifyDataSetChanged();
			}
		}
	}
	
	public UploadVideoTask getTask() {
		return task;
	}
	
	/**
	 * 判断能否更新列表项的UI；activity已结束时释放对activity及视图的引用
	 */
	private boolean canUpdateUi(){
		if(activity!=null && !activity.isFinishing()){
			if(adapterView!=null){
				// Grid rows are recycled, so the state view is looked up on each call: position 12
				// with first visible position 10 gives child 2; an off-screen row gives null and
				// the earlier stateView is kept.
				View child=adapterView.getChildAt(position - adapterView.getFirstVisiblePosition());
				if(child!=null){
					stateView=(TextView) child.findViewById(R.id.state);
					
				}
			}
			if(stateView!=null){
				// Even with a visible row, nothing is drawn while the app is in the background, so
				// callers fall back to the notification.
				return !UploadService.isAppInBackground();
			}
		}else{
			activity=null;
			stateView=null;
			adapterView=null;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button2:
			Intent  intent = new Intent(activity,BuyRolesActivity.class);
			intent.putExtra("goods_type", 2);
			activity.startActivity(intent);
			dialog.dismiss();
			break;
		case R.id.button:
			dialog.dismiss();
			break;

		}
	}

}
