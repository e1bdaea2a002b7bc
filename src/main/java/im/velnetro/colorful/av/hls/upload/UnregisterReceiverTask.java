/*
 * Unregisters the network receiver from the application context; UploadQueuedThread posts this
 * task to its handler after its loop exits, pairing with RegisterReceiverTask.
 */
package im.velnetro.colorful.av.hls.upload;

import im.velnetro.colorful.app.ColorfulApplication;

class UnregisterReceiverTask implements Runnable {
    final UploadQueuedThread queue;
    final NetworkChangeReceiver receiver;
    UnregisterReceiverTask(UploadQueuedThread queue, NetworkChangeReceiver receiver) {
        this.queue = queue;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        ColorfulApplication.getAppContext().unregisterReceiver(receiver);
    }
}
