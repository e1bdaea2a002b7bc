package im.velnetro.colorful.widget;

import android.view.View;

/**
 * 展开收起监听
 *
 */
class CollapseToggleTask implements Runnable {

	final CollapsibleTextView owner;

	CollapseToggleTask(CollapsibleTextView owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.state == 2) { //展开状态
			owner.contentView.setMaxLines(10);
			owner.toggleView.setVisibility(View.VISIBLE);
			owner.toggleView.setText(owner.expandText);
			owner.state = 1;
		} else if (owner.state == 1) {//收起状态

			owner.contentView.setMaxLines(Integer.MAX_VALUE);
			owner.toggleView.setVisibility(View.VISIBLE);
			owner.toggleView.setText(owner.collapseText);
			owner.state = 2;
		}
	}

}
