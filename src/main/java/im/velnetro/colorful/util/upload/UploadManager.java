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
	
	private static volatile UploadManager  instance =null;
	UploadScheduler scheduler;
	UploadWorker worker;
	com.lidroid.xutils.a_2 httpUtils=new com.lidroid.xutils.a_2();
	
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
	
	
	public static void cancelTask(Long taskId){
		UploadScheduler.cancelTaskById(taskId);
	}
	
	public List<UploadVideoTask> loadTasksByRole(long roleId){
		return UploadVideoTaskManager.listTasks(ColorfulApplication.getCurrentRole().getId(), roleId);
	}
	
	public synchronized void submitTask(UploadVideoTask task,GridView gridView,Activity activity,int position){
		if(task!=null && FileUtils.fileExists(task.getFilePath())){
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
			if(task.getStatus()!=UploadStatus.UPLOAD_SUCCEED.getCode()){
				task.setStatus(UploadStatus.UPLOAD_WAITING.getCode());
			}
			
			UploadTask  uploadTask=new UploadTask();
			uploadTask.setTask(task);
			uploadTask.bind(gridView,activity,position);
			UploadScheduler.enqueue(uploadTask);
		}
	}
	
	
	public synchronized void requestCloudDocument(final UploadTask requestParams,final UploadVideoTask uploadTask){
		final com.lidroid.xutils.c.f_2 upParams= new com.lidroid.xutils.c.f_2();
		upParams.a("file", new File(uploadTask.getFilePath()));
		upParams.c("uid", String.valueOf(uploadTask.getUid()));
		upParams.c("token", ColorfulApplication.getLoginToken());
		upParams.c("sourceType", String.valueOf(uploadTask.getSourceType()));
		upParams.c("rid", String.valueOf(uploadTask.getRoleId()));
		upParams.c("accessKey", uploadTask.getAccessKey());
		upParams.c("playTime", String.valueOf(uploadTask.getPlayTime()));
		upParams.c("folderId", String.valueOf(uploadTask.getFloderId()));
		upParams.c("flag", String.valueOf(uploadTask.getFlag()));
		
		String thumbnailUrl=uploadTask.getThumbnailUrl();
		if(!TextUtils.isEmpty(thumbnailUrl)){
			BitmapFactory.Options options=new BitmapFactory.Options();
			options.inJustDecodeBounds=true;
			BitmapFactory.decodeFile(thumbnailUrl, options);
			int imageWidth=options.outWidth;
			int imageHeight=options.outHeight;
			
			upParams.a("thumbnail", new File(thumbnailUrl));
			upParams.c("suffix", imageWidth+"x"+imageHeight);
		}
        
		CloudSpaceInfoParam requestParam=new CloudSpaceInfoParam(ColorfulApplication.getLoginToken());
		requestParam.setRoleId(ColorfulApplication.getCurrentRole().getId().toString());
		requestParam.setUserId(ColorfulApplication.getLoginUserId().toString());
		CloudDocumentInfoRequest uploadCheck=new CloudDocumentInfoRequest(requestParam, new UploadCheckCallback(this, null, uploadTask, upParams, requestParams), new UploadErrorCallback(this, null, requestParams));
		RequestManager.getInstance().addRequest(uploadCheck);
	}
	
	public void startUpload(final UploadTask callback,final UploadVideoTask task,boolean isCheat){
		
		if(isCheat){
			requestCloudDocument(callback,task);
		}else{
			com.lidroid.xutils.c.f_2 params= new com.lidroid.xutils.c.f_2();
			params.a("file", new File(task.getFilePath()));
			if(!TextUtils.isEmpty(task.getUid())){
				params.c("uid", String.valueOf(task.getUid()));
			}
			
			params.c("token", ColorfulApplication.getLoginToken());
			params.c("sourceType", String.valueOf(task.getSourceType()));
			if(task.getRoleId()!=0){
				params.c("rid", String.valueOf(task.getRoleId()));
			}
			
			if(!TextUtils.isEmpty(task.getAccessKey())){
				params.c("accessKey", task.getAccessKey());
			}
			
			if(task.getPlayTime()!=0){
				params.c("playTime", String.valueOf(task.getPlayTime()));
			}
			
			params.c("folderId", String.valueOf(task.getFloderId()));
			
			if(!TextUtils.isEmpty(task.getRoomNo())){
				params.c("roomNo", task.getRoomNo());
			}
	        
			String thumbnailUrl=task.getThumbnailUrl();
			if(!TextUtils.isEmpty(thumbnailUrl)){
				BitmapFactory.Options options=new BitmapFactory.Options();
				options.inJustDecodeBounds=true;
				BitmapFactory.decodeFile(thumbnailUrl, options);
				int imageWidth=options.outWidth;
				int imageHeight=options.outHeight;
				
				params.a("thumbnail", new File(thumbnailUrl));
				params.c("suffix", imageWidth+"x"+imageHeight);
			}
			
			com.lidroid.xutils.c.c_2 request=httpUtils.a(com.lidroid.xutils.c.b.d_2.POST, "https://storage.example/cloud/file/upload", params, callback);
			callback.setRequestHandle(request);
		}
			
	}
	
	public void startInBackground(){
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
