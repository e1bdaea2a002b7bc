/*
 * When the back button is tapped, only the confirm dialog is dismissed and the activity stays
 * open.
 */
package im.velnetro.colorful.activity;

import android.view.View;

class PostTogatherBackListener implements View.OnClickListener {

	final PostTogatherActivity activity;

	PostTogatherBackListener(PostTogatherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.confirmDialog.dismiss();
	}
}
