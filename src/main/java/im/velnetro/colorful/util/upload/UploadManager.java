/*
 * Process-wide singleton that turns stored UploadVideoTask records into UploadTask callbacks,
 * queues them on UploadScheduler and builds the multipart upload requests. submitTask binds a task
 * to its grid row and enqueues it; the scheduler thread later calls requestCloudDocument, which
 * sends a cloud document info request carrying the prepared upload parameters to its callbacks.
 * startUpload can instead POST the file directly through the shared HttpUtils and hands the
 * request handle to the UploadTask. startInBackground creates and starts the scheduler thread that
 * dispatches the queue.
 */
package im.velnetro.colorful.util.upload;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.GridView;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.UploadVideoTask;
import im.velnetro.colorful.db.manager.UploadVideoTaskManager;
import im.velnetro.colorful.net.RequestManager;
import im.velnetro.colorful.request.cloud.CloudDocumentInfoRequest;
import im.velnetro.colorful.request.cloud.CloudSpaceInfoParam;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.FileUtils;

import java.io.File;
import java.util.List;

public class UploadManager {
	
	/**
	 * volatile lets the double-checked locking in getInstance publish a fully built instance to
	 * other threads.
	 */
	private static volatile UploadManager  instance =null;
	UploadScheduler scheduler;
	UploadWorker worker;
	/**
	 * One HTTP client shared by every direct upload started from startUpload.
	 */
	com.lidroid.xutils.HttpUtils httpUtils=new com.lidroid.xutils.HttpUtils();
	
	private UploadManager(){
		
	}
	
	public static UploadManager getInstance(){
		if(instance==null){
			synchronized (UploadManager.class) {
				if(instance==null){
					instance = new UploadManager();
				}
			}
		}
		return instance;
	}
	
	
	/**
	 * A running upload has its HTTP request cancelled; any other queued task with this id is
	 * removed from the queue directly.
	 */
	public static void cancelTask(Long taskId){
		UploadScheduler.cancelTaskById(taskId);
	}
	
	public List<UploadVideoTask> loadTasksByRole(long roleId){
		return UploadVideoTaskManager.listTasks(ColorfulApplication.getCurrentRole().getId(), roleId);
	}
	
	public synchronized void submitTask(UploadVideoTask task,GridView gridView,Activity activity,int position){
		// Null tasks and tasks whose local file is missing are ignored without any feedback.
		if(task!=null && FileUtils.fileExists(task.getFilePath())){
			// A task already past UPLOAD_NOTHING may still be queued; rebinding that queued
			// instance to the new row avoids enqueueing a second copy of the same taskId.
			if(task.getStatus()!=UploadStatus.UPLOAD_NOTHING.getCode()){
				UploadTask  uploadTask = UploadScheduler.findTaskById(task.getTaskId());
				if(uploadTask!=null){
					uploadTask.bind(gridView, activity,position);
					return ;
				}
			}
			if(activity!=null && gridView!=null){
				UploadVideoTaskManager.saveTaskIfAbsent(task);
			}
			// Every status except UPLOAD_SUCCEED is reset to UPLOAD_WAITING, so a failed or
			// cancelled task is queued again; a succeeded one keeps its status and enqueue drops
			// it.
			if(task.getStatus()!=UploadStatus.UPLOAD_SUCCEED.getCode()){
				task.setStatus(UploadStatus.UPLOAD_WAITING.getCode());
			}
			
			UploadTask  uploadTask=new UploadTask();
			uploadTask.setTask(task);
			uploadTask.bind(gridView,activity,position);
			UploadScheduler.enqueue(uploadTask);
		}
	}
	
	
	/**
	 * Builds the full multipart body up front, with every field present even when empty or zero,
	 * then sends a cloud document info request for the current role and user; the prepared params
	 * and the UploadTask travel with its success and error callbacks.
	 */
	public synchronized void requestCloudDocument(final UploadTask requestParams,final UploadVideoTask uploadTask){
		final com.lidroid.xutils.http.RequestParams upParams= new com.lidroid.xutils.http.RequestParams();
		upParams.addBodyParameter("file", new File(uploadTask.getFilePath()));
		upParams.addBodyParameter("uid", String.valueOf(uploadTask.getUid()));
		upParams.addBodyParameter("token", ColorfulApplication.getLoginToken());
		upParams.addBodyParameter("sourceType", String.valueOf(uploadTask.getSourceType()));
		upParams.addBodyParameter("rid", String.valueOf(uploadTask.getRoleId()));
		upParams.addBodyParameter("accessKey", uploadTask.getAccessKey());
		upParams.addBodyParameter("playTime", String.valueOf(uploadTask.getPlayTime()));
		upParams.addBodyParameter("folderId", String.valueOf(uploadTask.getFloderId()));
		upParams.addBodyParameter("flag", String.valueOf(uploadTask.getFlag()));
		
		String thumbnailUrl=uploadTask.getThumbnailUrl();
		if(!TextUtils.isEmpty(thumbnailUrl)){
			BitmapFactory.Options options=new BitmapFactory.Options();
			// Decoding bounds only reads the image header, so no bitmap is allocated; if the file
			// can't be decoded both sizes are -1.
			options.inJustDecodeBounds=true;
			BitmapFactory.decodeFile(thumbnailUrl, options);
			int imageWidth=options.outWidth;
			int imageHeight=options.outHeight;
			
			upParams.addBodyParameter("thumbnail", new File(thumbnailUrl));
			// Example: a 320 by 240 thumbnail gives the suffix "320x240".
			upParams.addBodyParameter("suffix", imageWidth+"x"+imageHeight);
		}
        
		CloudSpaceInfoParam requestParam=new CloudSpaceInfoParam(ColorfulApplication.getLoginToken());
		requestParam.setRoleId(ColorfulApplication.getCurrentRole().getId().toString());
		requestParam.setUserId(ColorfulApplication.getLoginUserId().toString());
		CloudDocumentInfoRequest uploadCheck=new CloudDocumentInfoRequest(requestParam, new UploadCheckCallback(this, null, uploadTask, upParams, requestParams), new UploadErrorCallback(this, null, requestParams));
		RequestManager.getInstance().addRequest(uploadCheck);
	}
	
	public void startUpload(final UploadTask callback,final UploadVideoTask task,boolean isCheat){
		
		// true goes through requestCloudDocument; false builds a leaner body and POSTs it straight
		// away.
		if(isCheat){
			requestCloudDocument(callback,task);
		}else{
			com.lidroid.xutils.http.RequestParams params= new com.lidroid.xutils.http.RequestParams();
			params.addBodyParameter("file", new File(task.getFilePath()));
			// Unlike requestCloudDocument, optional fields are left out when empty or zero, and
			// roomNo is sent when set.
			if(!TextUtils.isEmpty(task.getUid())){
				params.addBodyParameter("uid", String.valueOf(task.getUid()));
			}
			
			params.addBodyParameter("token", ColorfulApplication.getLoginToken());
			params.addBodyParameter("sourceType", String.valueOf(task.getSourceType()));
			if(task.getRoleId()!=0){
				params.addBodyParameter("rid", String.valueOf(task.getRoleId()));
			}
			
			if(!TextUtils.isEmpty(task.getAccessKey())){
				params.addBodyParameter("accessKey", task.getAccessKey());
			}
			
			if(task.getPlayTime()!=0){
				params.addBodyParameter("playTime", String.valueOf(task.getPlayTime()));
			}
			
			params.addBodyParameter("folderId", String.valueOf(task.getFloderId()));
			
			if(!TextUtils.isEmpty(task.getRoomNo())){
				params.addBodyParameter("roomNo", task.getRoomNo());
			}
	        
			String thumbnailUrl=task.getThumbnailUrl();
			if(!TextUtils.isEmpty(thumbnailUrl)){
				BitmapFactory.Options options=new BitmapFactory.Options();
				options.inJustDecodeBounds=true;
				BitmapFactory.decodeFile(thumbnailUrl, options);
				int imageWidth=options.outWidth;
				int imageHeight=options.outHeight;
				
				params.addBodyParameter("thumbnail", new File(thumbnailUrl));
				params.addBodyParameter("suffix", imageWidth+"x"+imageHeight);
			}
			
			com.lidroid.xutils.http.HttpHandler request=httpUtils.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, "https://storage.example/cloud/file/upload", params, callback);
			// The stored handle lets UploadScheduler cancel this request while its task is
			// running.
			callback.setRequestHandle(request);
		}
			
	}
	
	public void startInBackground(){
		// The scheduler is created off the main thread, and start runs in onPostExecute on the
		// main thread, after doInBackground has assigned it.
		AppUtils.executeAsyncTask(new AsyncTask<Object, Object, Object>() {
			@Override
			protected Object doInBackground(Object... params) {
				if(scheduler==null){
					scheduler=new UploadScheduler();
				}
				if(worker==null){
				}
				return null;
			}
			
			@Override
			protected void onPostExecute(Object result) {
				scheduler.start();
				super.onPostExecute(result);
			}
		}, new Object[0]);
	}
	

}
