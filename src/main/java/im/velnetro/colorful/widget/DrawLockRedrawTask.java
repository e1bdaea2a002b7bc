/*
 * Redraw loop that runs until released. It waits on the owner's lock for frameDelay while visible,
 * or until notified while hidden, then cycles frameIndex through 0-3 and posts an invalidate.
 */
package im.velnetro.colorful.widget;

class DrawLockRedrawTask implements Runnable {

	final DrawLockScreen owner;

	DrawLockRedrawTask(DrawLockScreen owner) {
		this.owner = owner;
	}

	public void run() {
		while (!owner.released) {
			synchronized (owner.lock) {
				try {
					if (owner.visible)
						owner.lock.wait(owner.frameDelay);
					else
						owner.lock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			owner.frameIndex++;
			if (owner.frameIndex > 3) {
				owner.frameIndex = 0;
			}
			owner.postInvalidate();
		}
	}
}
