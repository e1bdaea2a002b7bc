/*
 * TabPageIndicator posts this after a finger lift; run returns once two readings taken 50 ms apart
 * show the same scroll offset.
 */
package im.velnetro.colorful.widget;

/**
 * Polls the indicator until its horizontal scroll position stops changing.
 */
class ScrollWaiter implements Runnable {
    private final TabPageIndicator indicator;

    int lastScrollX;

    ScrollWaiter(TabPageIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
	public void run() {
        do {
            lastScrollX = indicator.getScrollX();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interruption only prints the stack trace, and the loop keeps polling.
                e.printStackTrace();
            }
        } while (indicator.getScrollX() != lastScrollX);

    }
}
