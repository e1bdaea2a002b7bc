/*
 * When the back button is tapped, only the discard dialog is dismissed and the activity stays
 * open.
 */
package im.velnetro.colorful.activity;

import android.view.View;

class PublishTogertherBackListener implements View.OnClickListener {

	final PublishTogertherActivity activity;

	PublishTogertherBackListener(PublishTogertherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.discardDialog.dismiss();
	}
}
