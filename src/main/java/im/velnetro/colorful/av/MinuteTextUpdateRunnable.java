/*
 * Runs on the UI thread and shows the count as "00:" plus two digits: 7 gives "00:07" and 15 gives
 * "00:15".
 */
package im.velnetro.colorful.av;

class MinuteTextUpdateRunnable implements Runnable {

    final int minutes;
    final ProgressTickRunnable parent;


    MinuteTextUpdateRunnable(ProgressTickRunnable parent, int minutes) {
        this.parent = parent;
        this.minutes = minutes;
    }


    @Override
    public void run() {
        parent.activity.recordTimeText.setText("00:" + (minutes < 10 ? "0" + minutes : minutes));
    }
}
