/*
 * Runs a background upload queue that sends one file at a time, always the head of a Vector of
 * QueuedUploadTask, to the file upload endpoint. run calls processQueue until finished is set.
 * Each pass either waits, starts the head task, or, once the queue is empty and
 * setNoMoreTasks(true) has been called, broadcasts completion, ends the live session, stops the
 * service and clears stored rooms. Other threads wake the worker through a single lock and
 * condition: addTask, addTasks, setNoMoreTasks, resumeUpload, removeCurrentTask,
 * requeueCurrentTask and release all signal it, and UploadCallback calls the remove or requeue
 * path when a request ends.
 */
package im.velnetro.colorful.av.hls.upload;

import android.content.Intent;

import com.velnetro.api.base.BaseRequest;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.av.hls.HLSRecorderActivity;
import im.velnetro.colorful.db.bean.HLSRoom;
import im.velnetro.colorful.receiver.NetworkDetectorReceiver;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.LogUtil;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class UploadQueuedThread extends Thread {

    /**
     * Package-visible so helper tasks such as AllUploadedToast can use it as context; pause and
     * resumeUpload dereference it, and the drain path calls endLive and stopSelf on it.
     */
    UploadService service;

    /**
     * Handle of the most recently started request, replaced on each startUpload; used to swap or
     * clear its callback.
     */
    private HttpHandler httpHandler;
    private HttpUtils httpUtils;

    private Vector<QueuedUploadTask> tasks;
    /**
     * Once true, further add calls are ignored and an empty queue ends the loop.
     */
    private boolean noMoreTasks;
    /**
     * Upper bound on queued tasks; UploadService passes 400.
     */
    private int capacity;

    /**
     * condition is the single wait point for the worker; every change that can unblock it signals
     * while holding this lock.
     */
    Lock lock = new ReentrantLock();
    Condition condition = lock.newCondition();

    private Handler handler;
    private boolean finished;
    private boolean paused;
    private CompletionListener listener;
    /**
     * Room number of the last task started; if set when the queue drains, service.endLive is
     * called with it.
     */
    private String liveRoomNo;

    public UploadQueuedThread(int capacity, UploadService service) {
        this.capacity = capacity;
        tasks = new Vector<>(this.capacity);
        httpUtils = new HttpUtils();
        // The Handler binds to the constructing thread's looper, so posted toasts and receiver
        // registration run there; UploadService constructs this in onCreate, which runs on the
        // main thread.
        handler = new Handler();

        this.service = service;
    }

    /**
     * Static and synchronized on the class, so concurrent calls schedule one at a time; a null
     * room is ignored.
     */
    public static synchronized void saveRoom(HLSRoom room) {
        if (room != null) {
            SaveRoomAsyncTask task = new SaveRoomAsyncTask();
            AppUtils.executeAsyncTask(task, room);
        }
    }

    /**
     * Stores a task in the database without queuing it, unlike addTask, which does both.
     */
    public static synchronized void saveTask(QueuedUploadTask task) {
        if (task != null) {
            LogUtil.log("UploadQueuedThread", "db addTaskNotToQueue, filepath " + task.getFilePath());
            SaveTaskAsyncTask saveTask = new SaveTaskAsyncTask();
            AppUtils.executeAsyncTask(saveTask, task);
        }
    }

    /**
     * Sends a POST with the task's getHandler value as request parameters and its getListener as
     * callback; the returned handle is kept both here and on the task so pause, clearTasks and
     * removeTask can cancel it.
     */
    private void startUpload(QueuedUploadTask task) {

        LogUtil.log("UploadQueuedThread", "upload, roomNo=" + task.getRoomNo() + ", filepath=" + task.getFilePath());
        httpHandler =  httpUtils.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST, BaseRequest.toServer("https://api.example/cloud/file/upload"), task.getHandler(), task.getListener());
        task.setRequestCallback(httpHandler);
    }

    /**
     * Each call handles one of four cases in order (paused, drained, ready to upload, idle) and
     * returns, and run loops back.
     */
    private void processQueue() throws InterruptedException {

        if (paused) {

            // paused is rechecked under the lock, so a resumeUpload that ran between the first
            // check and lock() does not leave the thread waiting; resumeUpload signals under the
            // same lock.
            lock.lock();
            if (paused) condition.await();
            lock.unlock();

        } else if (tasks.size() == 0 && noMoreTasks) {

            // finished stops the run loop after this pass, and uploading tells readers of
            // UploadService that nothing is in progress.
            finished = true;
            UploadService.uploading = false;
            LogUtil.log("UploadQueuedThread", "all task uploaded");
            Intent intent = new Intent("im.velnetro.colorful.av.hls.upload.ALL_FILE_UPLOADED_ACTION");
            LocalBroadcastManager.getInstance(ColorfulApplication.getAppContext()).sendBroadcast(intent);
            // The toast shows only when no completion listener is set; with a listener,
            // onCompleted is called instead.
            if (null == listener) {
                handler.post(new AllUploadedToast(this));
            }

            if (service != null) {
                if (liveRoomNo != null) {
                    LogUtil.log("UploadQueuedThread", "end live");
                    service.endLive(liveRoomNo);
                }
                if (listener != null) {
                    LogUtil.log("UploadQueuedThread", "OnUploadListener onAllUploaded");
                    listener.onCompleted();
                }
                LogUtil.log("UploadQueuedThread", "stop UploadService");
                service.stopSelf();
            }

            // The shared cover image is deleted here because UploadCallback skips it after
            // uploading.
            File videoFrame = new File(HLSRecorderActivity.coverPath);
            if (videoFrame.exists()) {
                videoFrame.delete();
            }


            CleanupRoomsTask cleanupRoomsTask = new CleanupRoomsTask(this);
            AppUtils.executeAsyncTask(cleanupRoomsTask);

        } else if (tasks.size() > 0 && NetworkDetectorReceiver.isNetworkAvailable()) {

            QueuedUploadTask queuedUploadTask = getCurrentTask();

            if (queuedUploadTask != null) {
                // A WAITING head is marked UPLOADING and sent with the lock already held, so a
                // callback that finishes quickly blocks in removeCurrentTask or requeueCurrentTask
                // until await releases the lock, and its signal is not lost.
                if (queuedUploadTask.getState() == UploadState.WAITING) {

                    queuedUploadTask.setState(UploadState.UPLOADING);
                    liveRoomNo = queuedUploadTask.getRoomNo();
                    lock.lock();
                    startUpload(queuedUploadTask);

                    condition.await();
                    lock.unlock();

                } else if (queuedUploadTask.getState() == UploadState.UPLOADING) {

                    lock.lock();
                    // Rechecked under the lock: the worker waits only if the same task is still
                    // the head and still UPLOADING, so a finish that landed just before does not
                    // cause a wait.
                    if (getCurrentTask() == queuedUploadTask && queuedUploadTask.getState() == UploadState.UPLOADING) condition.await();
                    lock.unlock();
                }
            } else {
                // Reached when the queue emptied between the size check and getCurrentTask.
                removeTask(queuedUploadTask);
            }

        } else {

            lock.lock();
            // Waits only when nothing can move. With an empty queue it waits for more tasks unless
            // noMoreTasks is set; with tasks present it waits because the network is down.
            // Example: two queued tasks and no network lead to a wait until another call signals.
            if (!finished && !paused && (tasks.size() == 0 ? !noMoreTasks : !NetworkDetectorReceiver.isNetworkAvailable())) condition.await();
            lock.unlock();
        }
    }

    public int getTaskCount() {
        return tasks != null ? tasks.size() : 0;
    }


    /**
     * Points the request in flight and every queued task at the given callback.
     */
    public void setUploadCallback(UploadCallback uploadCallback) {

        if (httpHandler != null) {
            httpHandler.setRequestCallBack(uploadCallback);
        }

        Iterator<QueuedUploadTask> iter = tasks.iterator();
        while (iter.hasNext()) {
            QueuedUploadTask task = iter.next();
            if (task != null) {
                task.setListener(uploadCallback);
            }
        }
    }

    public void setListener(CompletionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores null, additions after noMoreTasks, and additions when the queue already holds
     * capacity tasks, e.g. the 401st with capacity 400. An accepted task is queued, the worker is
     * signalled, and the task is saved to the database.
     */
    public synchronized void addTask(QueuedUploadTask queuedUploadTask) {
        if (queuedUploadTask == null || noMoreTasks) {
            return;
        }
        if (tasks.size() == capacity) {
            LogUtil.log("UploadQueuedThread", "add task ignore, cause queue is full");
            return;
        }

        UploadService.uploading = true;

        tasks.add(queuedUploadTask);
        lock.lock();
        condition.signal();
        lock.unlock();

        LogUtil.log("UploadQueuedThread", "db addTask, filepath " + queuedUploadTask.getFilePath());
        SaveTaskAsyncTask saveTask = new SaveTaskAsyncTask();
        AppUtils.executeAsyncTask(saveTask, queuedUploadTask);
    }

    /**
     * All or nothing: with 398 queued and capacity 400, a list of three is dropped whole. Unlike
     * addTask, these tasks are not written to the database.
     */
    public synchronized void addTasks(List<QueuedUploadTask> queuedUploadTasks) {
        if (queuedUploadTasks == null || queuedUploadTasks.size() <= 0 || noMoreTasks) {
            return;
        }
        if (tasks.size() + queuedUploadTasks.size() > capacity) {
            LogUtil.log("UploadQueuedThread", "addTasksWithout2DB ignore, cause queue is full");
            return;
        }

        UploadService.uploading = true;

        tasks.addAll(queuedUploadTasks);
        LogUtil.log("UploadQueuedThread", "addTasksWithout2DB, tasks size " + queuedUploadTasks.size());
        lock.lock();
        condition.signal();
        lock.unlock();
    }

    public void setNoMoreTasks(boolean noMoreTasks) {
        this.noMoreTasks = noMoreTasks;
        lock.lock();
        condition.signal();
        lock.unlock();
    }

    /**
     * Head of the queue, or null when it is empty; not synchronized, so it relies on the Vector's
     * own locking.
     */
    public QueuedUploadTask getCurrentTask() {
        return tasks.size() > 0 ? tasks.get(0) : null;
    }

    /**
     * Empties the queue, cancelling the request of any UPLOADING task and setting it back to
     * WAITING; database records are left in place.
     */
    public synchronized void clearTasks() {
        QueuedUploadTask queuedUploadTask;
        Iterator<QueuedUploadTask> iter = tasks.iterator();
        while (iter.hasNext()) {
            queuedUploadTask = iter.next();
            iter.remove();

            if (queuedUploadTask != null && queuedUploadTask.getState() == UploadState.UPLOADING) {
                if (queuedUploadTask.getRequestCallback() != null) {
                    queuedUploadTask.getRequestCallback().cancel();
                }

                queuedUploadTask.setState(UploadState.WAITING);
            }
        }
    }

    /**
     * Also cancels an in-flight request and deletes the database record by file path in a
     * BackgroundUploadTask; for a null task only tasks.remove(null) runs.
     */
    public synchronized void removeTask(QueuedUploadTask queuedUploadTask) {
        tasks.remove(queuedUploadTask);
        if (queuedUploadTask != null) {
            if (queuedUploadTask.getState() == UploadState.UPLOADING) {
                if (queuedUploadTask.getRequestCallback() != null) {
                    queuedUploadTask.getRequestCallback().cancel();
                }
            }

            LogUtil.log("UploadQueuedThread", "db removeTask, filepath " + queuedUploadTask.getFilePath());
            BackgroundUploadTask task = new BackgroundUploadTask(this);
            AppUtils.executeAsyncTask(task, queuedUploadTask.getFilePath());
        }
    }

    /**
     * Sets paused so the next processQueue pass waits, and cancels any running request, putting
     * its task back to WAITING so it restarts after resumeUpload.
     */
    public synchronized void pause() {

        paused = true;
        service.setPaused(true);

        QueuedUploadTask queuedUploadTask;
        Iterator<QueuedUploadTask> iter = tasks.iterator();
        while (iter.hasNext()) {
            queuedUploadTask = iter.next();
            if (queuedUploadTask != null && queuedUploadTask.getState() == UploadState.UPLOADING) {
                if (queuedUploadTask.getRequestCallback() != null) {
                    queuedUploadTask.getRequestCallback().cancel();
                }

                queuedUploadTask.setState(UploadState.WAITING);
            }
        }
    }

    /**
     * Clears the pause on both the thread and the service, then signals the waiting worker.
     */
    public synchronized void resumeUpload() {
        paused = false;
        service.setPaused(false);
        lock.lock();
        condition.signal();
        lock.unlock();
    }

    /**
     * Called by UploadCallback on success: drops the head and wakes the worker to start the next
     * task.
     */
    public void removeCurrentTask() {

        QueuedUploadTask task = getCurrentTask();
        removeTask(task);

        lock.lock();
        condition.signal();
        lock.unlock();
    }

    /**
     * Called on failure: the head stays first and goes back to WAITING, so a later pass sends it
     * again once the network is available.
     */
    public void requeueCurrentTask() {

        QueuedUploadTask task = getCurrentTask();
        if (task != null) {
            task.setState(UploadState.WAITING);
        }

        lock.lock();
        condition.signal();
        lock.unlock();
    }

    /**
     * Same as setUploadCallback, using a fresh UploadCallback whose hooks are not overridden.
     */
    public void attachCallback() {
        UploadCallback uploadCallback = new UploadCallback(this);
        if (httpHandler != null) {
            httpHandler.setRequestCallBack(uploadCallback);
        }

        Iterator<QueuedUploadTask> iter = tasks.iterator();
        while (iter.hasNext()) {
            QueuedUploadTask task = iter.next();
            if (task != null) {
                task.setListener(uploadCallback);
            }
        }
    }

    /**
     * Clears the callback on the request in flight and on every task; UploadService calls this
     * before release in onDestroy.
     */
    public void detachCallback() {
        if (httpHandler != null) {
            httpHandler.setRequestCallBack((com.lidroid.xutils.http.callback.RequestCallBack) null);
        }

        Iterator<QueuedUploadTask> iter = tasks.iterator();
        while (iter.hasNext()) {
            QueuedUploadTask task = iter.next();
            if (task != null) {
                task.setListener((UploadCallback) null);
            }
        }
    }

    /**
     * Sets finished and empties the queue, then signals so a waiting worker wakes, sees finished
     * and leaves its loop.
     */
    public void release() {
        LogUtil.log("UploadQueuedThread", "release");
        finished = true;
        clearTasks();

        lock.lock();
        condition.signal();
        lock.unlock();
    }

    @Override
    public void run() {

        // Background priority keeps uploads from competing with foreground work.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver(this);
        // Registration is posted to the handler so it runs on that handler's thread rather than
        // this worker.
        handler.post(new RegisterReceiverTask(this, networkChangeReceiver));

        while (!finished) {
            try {
                processQueue();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Unregistration runs after the loop ends, again on the handler's thread.
        handler.post(new UnregisterReceiverTask(this, networkChangeReceiver));
    }


}
