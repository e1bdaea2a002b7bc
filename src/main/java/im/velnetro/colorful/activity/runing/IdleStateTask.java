/*
 * Puts the list footer of RefreshListener2's activity back into the Idle state. RefreshListener2
 * posts this task 3000 ms after it shows the Loading state.
 */
package im.velnetro.colorful.activity.runing;

import im.velnetro.colorful.widget.LoadingFooterState;

class IdleStateTask implements Runnable {

	final RefreshListener2 refresher;
	IdleStateTask(RefreshListener2 refresher){
		this.refresher = refresher;
	}
	@Override
	public void run() {
		refresher.activity.emptyView.setState(LoadingFooterState.Idle);
	}
	
}
