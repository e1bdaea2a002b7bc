/*
 * Wakes every thread waiting on the UploadWorker's idle lock whenever the network reports a
 * connection, so its stalled loop rechecks the queue.
 */
package im.velnetro.colorful.util.upload;

import im.velnetro.colorful.net.NetworkListener;

class UploadNetworkListener implements NetworkListener{

	final UploadWorker worker;

	UploadNetworkListener(UploadWorker worker) {
		this.worker = worker;
	}
	
	@Override
	public void onNetworkChanged(boolean isConnected, int currentNetWorkState) {
		if(isConnected){
			synchronized (worker.idleLock) {
				worker.idleLock.notifyAll();
			}
		}
	}

}
