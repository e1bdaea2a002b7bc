/*
 * Calls bindListeners on the activity held by the ScrollToBottomTask that posted this task 300 ms
 * after showing the keyboard.
 */
package im.velnetro.colorful.activity;

class RefreshDelayTask implements Runnable {
	RefreshDelayTask(final ScrollToBottomTask outer) {
		this.outer = outer;
	}

	@Override
	public void run() {
		outer.activity.bindListeners();
	}

	final ScrollToBottomTask outer;
}
