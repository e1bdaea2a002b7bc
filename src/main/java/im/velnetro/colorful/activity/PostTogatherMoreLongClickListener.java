/*
 * A long press puts the activity into delete mode and shows its delete button; returning true
 * consumes the press.
 */
package im.velnetro.colorful.activity;

import android.view.View;

class PostTogatherMoreLongClickListener implements View.OnLongClickListener {

	final PostTogatherMoreActivity activity;

	PostTogatherMoreLongClickListener(PostTogatherMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onLongClick(View v) {
		activity.inDeleteMode = true;
		activity.deleteButton.setVisibility(View.VISIBLE);
		return true;
	}
}
