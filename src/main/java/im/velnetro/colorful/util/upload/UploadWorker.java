/*
 * Runs a second upload loop like UploadScheduler's that POSTs the head of its own static queue
 * directly through UploadManager.startUpload, and only while the network is available. It waits on
 * idleLock whenever the queue is empty, the network is down or the head is running;
 * UploadNetworkListener, registered for the thread's lifetime, wakes it when a connection returns.
 */
package im.velnetro.colorful.util.upload;

import im.velnetro.colorful.receiver.NetworkDetectorReceiver;

import java.util.ArrayList;
import java.util.List;

public class UploadWorker extends Thread{
	
	private  static int queueCapacity = 100;
	public static  List<UploadTask>  queue = new ArrayList<UploadTask>(queueCapacity);
	public static final Object queueLock = new Object();
	
	/**
	 * Starts false, so run's loop executes only if this is set true before the thread starts.
	 */
	public boolean running ;
	
	static Object idleLock = new Object();
	
	public static  UploadTask  peekFirstTask(){
		UploadTask task=null;
		synchronized (queue) {
			if(queue.size()>0){
				 task = queue.get(0);
			}
		}
		return task;
	}
	
	public void processNext() throws InterruptedException{
		
		if(queue.size()>0 && NetworkDetectorReceiver.isNetworkAvailable()){
			UploadTask task = peekFirstTask();
			if(task!=null &&  task.canUpload()){
				task.getTask().setStatus(UploadStatus.UPLOAD_RUNING.getCode());
				UploadManager.getInstance().startUpload(task,task.getTask(), false);
			}else if(task!=null && task.getTask().getStatus() == UploadStatus.UPLOAD_RUNING.getCode()){
				//事件循环，减少cpu资源的消耗；当有新的任务上传时，空闲线程重新启动；
				synchronized (idleLock) {
					idleLock.wait();
				}
			}
		}else{
			synchronized (idleLock) {
				idleLock.wait();
			}
		}
	}

	@Override
	public void run() {
		 // Background priority makes this thread compete less with the UI thread for the CPU.
		 android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		/** 注册网络变化事件监听器 **/
		UploadNetworkListener networkListener = new UploadNetworkListener(this);
		NetworkDetectorReceiver.register(networkListener);
		while(running){
			try {
				processNext();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		NetworkDetectorReceiver.unregister(networkListener);
	}
	
}
