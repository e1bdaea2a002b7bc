/*
 * Runnable that shows the recorder activity's recording error, reaching the activity through the
 * given encoding thread.
 */
package im.velnetro.colorful.av;

class VideoReleaseRunnable implements Runnable {

    final FrameEncodingThread recorder;

    VideoReleaseRunnable(FrameEncodingThread recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        recorder.activity.showRecordError();
    }
}
