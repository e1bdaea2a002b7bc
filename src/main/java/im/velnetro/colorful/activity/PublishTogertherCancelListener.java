/*
 * Dismisses the discard dialog before finishing the activity, so closing the screen never leaves
 * the dialog showing.
 */
package im.velnetro.colorful.activity;

import android.view.View;

class PublishTogertherCancelListener implements View.OnClickListener {

	final PublishTogertherActivity activity;

	PublishTogertherCancelListener(PublishTogertherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.discardDialog.dismiss();
		activity.finish();
	}
}
