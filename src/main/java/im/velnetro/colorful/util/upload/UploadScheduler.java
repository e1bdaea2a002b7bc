/*
 * Runs a single background thread that dispatches queued UploadTasks from the head of a static
 * shared queue. Static methods synchronize on the class, and peekFirstTask locks the same monitor,
 * so queue edits from UI and callback threads don't interleave. The thread sleeps on idleLock
 * while the head is running or the queue is empty; enqueue and removeFirstTask set signalled and
 * notify, and removing the finished head lets the next task start.
 */
package im.velnetro.colorful.util.upload;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UploadScheduler  extends Thread{
	
	private  static int queueCapacity = 100;
	public static  List<UploadTask>  queue = new ArrayList<UploadTask>(queueCapacity);
	public static final Object queueLock = new Object();
	private static Object idleLock = new Object();
	/**
	 * Records a notify that came while no thread was waiting, so dispatchNext skips its next wait
	 * instead of missing the wake-up; each wait check clears it.
	 */
	private static boolean signalled = false;
	public boolean running = true;
	
	
	public static  UploadTask  peekFirstTask(){
		UploadTask task=null;
		synchronized (UploadScheduler.class) {
			if(queue.size()>0){
				 task = queue.get(0);
			}
		}
		return task;
	}
	
	public static synchronized UploadTask findTaskById(long taskId){
		UploadTask targetTask = null;
		for(UploadTask task : queue){
			if(task.getTask()!=null && task.getTask().getTaskId() == taskId){
				targetTask = task;
				break;
			}
		}
		return targetTask;
	}
	
	public static synchronized void enqueue(UploadTask  task){
		// Cancelled and succeeded tasks, and those without a record, are never queued.
		if(task!=null && task.getTask()!=null && task.getTask().getStatus()!=UploadStatus.UPLOAD_CANCEL.getCode() && task.getTask().getStatus()!=UploadStatus.UPLOAD_SUCCEED.getCode()){
			queue.add(task);
			synchronized (idleLock) {
				signalled = true;
				idleLock.notifyAll();
			}
		}
	}
	
	public static synchronized void removeInactiveTasks(){
		Iterator<UploadTask> iterator = queue.iterator();
		while(iterator.hasNext()){
			UploadTask task = iterator.next();
			if(task!=null){
				// A running task is not dropped here: its request is cancelled, and the
				// UploadTask's onCancelled then calls removeFirstTask.
				if(task.getTask().getStatus() == UploadStatus.UPLOAD_RUNING.getCode()){
					if(task.getRequestHandle()!=null){
						task.getRequestHandle().cancel();// 取消正在上传的请求
					}
				}else{
					iterator.remove();
				}
			}
		}
	}
	
	public static synchronized void cancelTaskById(long taskId){
		UploadTask task = findTaskById(taskId);
		if(task!=null){
			if(task.getTask().getStatus() == UploadStatus.UPLOAD_RUNING.getCode()){
				if(task.getRequestHandle()!=null){
					task.getRequestHandle().cancel();// 取消正在上传的请求
				}
			}else{
				queue.remove(task);
			}
		}
	}
	
	public static synchronized void removeFirstTask(){
		UploadTask task = peekFirstTask();
		if(task!=null){
			queue.remove(task);
		}
		synchronized (idleLock) {
			signalled = true;
			idleLock.notify();
		}
	}
	
	public void dispatchNext() throws InterruptedException{
		if(queue.size()>0){
			UploadTask task = peekFirstTask();
			// Only an idle head is started; its status becomes running first, so the next pass
			// waits instead of sending it again.
			if(task!=null &&  task.canUpload()){
				task.getTask().setStatus(UploadStatus.UPLOAD_RUNING.getCode());
				 UploadManager.getInstance().requestCloudDocument(task, task.getTask());
			}else if(task!=null && task.getTask().getStatus() == UploadStatus.UPLOAD_RUNING.getCode()){
				//事件循环，减少cpu资源的消耗；当有新的任务上传时，空闲线程重新启动；
				synchronized (idleLock) {
					if(!signalled){
						idleLock.wait();
					}
					signalled = false;
				}
			}
		}else{
			synchronized (idleLock) {
				if(!signalled){
					idleLock.wait();
				}
				signalled = false;
			}
		}
	}

	@Override
	public void run() {
		while(running){
			try {
				dispatchNext();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	
}
