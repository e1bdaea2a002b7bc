/*
 * Runnable that finishes the chat screen whenever it is run or posted.
 */
package im.velnetro.colorful.activity;

class FinishActivityTask
        implements
        Runnable {
    private final ChatActivity activity;

    FinishActivityTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
