/*
 * Toggles the bar between LIGHT and DARK every 300 ms under the bar's lock, requesting a layout
 * pass and reposting the bar's current blinkRunnable; any state other than LIGHT, including IDLE,
 * becomes LIGHT.
 */
package im.velnetro.colorful.av;

class ProgressBlinkRunnable implements Runnable {

    final VideoRecordProgressBar bar;

    ProgressBlinkRunnable(VideoRecordProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void run() {
        synchronized (bar) {
            bar.requestLayout();
            if (bar.state == ProgressState.LIGHT) {
                bar.state = ProgressState.DARK;
            } else {
                bar.state = ProgressState.LIGHT;
            }
            bar.postDelayed(bar.blinkRunnable, 300);
        }
    }
}
