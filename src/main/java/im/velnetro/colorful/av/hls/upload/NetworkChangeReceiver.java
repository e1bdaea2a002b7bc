/*
 * Broadcast receiver that wakes one thread waiting on the upload queue's condition. It does this
 * when a connectivity-change broadcast arrives while the network is connected.
 */
package im.velnetro.colorful.av.hls.upload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import im.velnetro.colorful.net.AppConfig;
import im.velnetro.colorful.util.LogUtil;

/**
 * 网络连接恢复时唤醒上传队列
 */
class NetworkChangeReceiver extends BroadcastReceiver {

	final UploadQueuedThread queue;
	NetworkChangeReceiver(UploadQueuedThread queue) {
		this.queue = queue;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Broadcasts with other actions are ignored. getAction() must not be null here.
		if (intent.getAction().equals(android.net.ConnectivityManager.CONNECTIVITY_ACTION)) {
			if(AppConfig.isNetworkConnected()) {
				LogUtil.log("UploadQueuedThread", "onNetworkStatusChanged is connected " + Thread.currentThread().toString());
				// Condition.signal requires the lock that owns the condition to be held, so
				// queue.lock and queue.condition must belong together. Only one waiting thread is
				// woken.
				queue.lock.lock();
				queue.condition.signal();
				queue.lock.unlock();
			}
		}
	}
	
}
