/*
 * Runnable that, while auto scrolling is on, moves the banner pager one page forward and schedules
 * the next turn.
 */
package im.velnetro.colorful.widget;

class AutoScrollTask implements Runnable {

	final BannerView owner;

	AutoScrollTask(BannerView owner) {
		this.owner = owner;
	}

	public void run() {
		if (owner.autoScrolling) {
			owner.pager.setCurrentItem(owner.pager.getCurrentItem() + 1);
			owner.scheduleNextPage();
		}
	}
}
