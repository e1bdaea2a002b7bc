/*
 * Dismisses the confirm dialog before finishing the activity, so closing the screen never leaves
 * the dialog showing.
 */
package im.velnetro.colorful.activity;

import android.view.View;

class PostTogatherCancelListener implements View.OnClickListener {

	final PostTogatherActivity activity;

	PostTogatherCancelListener(PostTogatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmDialog.dismiss();
		activity.finish();
	}
}
