/*
 * Runnable that opens the recorder activity's preview, reaching the activity through the given
 * encoding thread.
 */
package im.velnetro.colorful.av;

class VideoStopRunnable implements Runnable {

    final FrameEncodingThread recorder;

    VideoStopRunnable(FrameEncodingThread recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        recorder.activity.openPreview();
    }
}
