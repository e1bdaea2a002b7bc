/*
 * Registers the queue's NetworkChangeReceiver for connectivity-change broadcasts on the
 * application context. UploadQueuedThread posts this task to its handler when the thread starts,
 * and UnregisterReceiverTask undoes the registration after the thread's loop ends.
 */
package im.velnetro.colorful.av.hls.upload;

import android.content.IntentFilter;

import im.velnetro.colorful.app.ColorfulApplication;

class RegisterReceiverTask implements Runnable {
    final UploadQueuedThread queue;
    final NetworkChangeReceiver receiver;

    RegisterReceiverTask(UploadQueuedThread queue, NetworkChangeReceiver receiver) {
        this.queue = queue;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        ColorfulApplication.getAppContext().registerReceiver(receiver, intentFilter);
    }
}
