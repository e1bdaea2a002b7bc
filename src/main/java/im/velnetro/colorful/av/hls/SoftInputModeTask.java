/*
 * Runnable that sets the activity window's soft input mode to the flag value 19 when run.
 */
package im.velnetro.colorful.av.hls;

class SoftInputModeTask implements Runnable {
    final HLSRecorderActivity activity;

    SoftInputModeTask(final HLSRecorderActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.getWindow().setSoftInputMode(19);
    }
}
