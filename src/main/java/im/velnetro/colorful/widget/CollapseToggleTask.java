/*
 * Toggles a CollapsibleTextView: state 2 limits the text to 10 lines and shows the expand label,
 * state 1 lifts the limit and shows the collapse label, and each branch flips the state.
 */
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
		if (owner.expandState == 2) { //展开状态
			owner.descView.setMaxLines(10);
			owner.opView.setVisibility(View.VISIBLE);
			owner.opView.setText(owner.expandText);
			owner.expandState = 1;
		} else if (owner.expandState == 1) {//收起状态

			owner.descView.setMaxLines(Integer.MAX_VALUE);
			owner.opView.setVisibility(View.VISIBLE);
			owner.opView.setText(owner.collapseText);
			owner.expandState = 2;
		}
	}

}
