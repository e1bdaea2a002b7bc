/*
 * Posted by UploadQueuedThread onto its handler when the queue drains with no completion listener
 * set; it shows the fixed message as a long toast, using the service as context.
 */
package im.velnetro.colorful.av.hls.upload;

import android.widget.Toast;

class AllUploadedToast implements Runnable {
    final UploadQueuedThread queue;

    AllUploadedToast(UploadQueuedThread queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        Toast.makeText(queue.service, "直播视频已全部上传", Toast.LENGTH_LONG).show();
    }
}
