package im.velnetro.colorful.widget;

class DrawLockRedrawTask implements Runnable {

	final DrawLockScreen owner;

	DrawLockRedrawTask(DrawLockScreen owner) {
		this.owner = owner;
	}

	public void run() {
		while (!owner.stopped) {
			synchronized (owner.lock) {
				try {
					if (owner.animating)
						owner.lock.wait(owner.interval);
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
