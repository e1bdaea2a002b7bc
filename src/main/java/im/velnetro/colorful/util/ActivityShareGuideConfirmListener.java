/*
 * Closes the event share guide: GuideHelper puts it on ivConfirm, and a click hides guideLayout in
 * the activity given at construction.
 */
package im.velnetro.colorful.util;

import android.app.Activity;
import android.view.View;

import im.velnetro.colorful.company.R;

final class ActivityShareGuideConfirmListener implements View.OnClickListener {
	final Activity activity;
	ActivityShareGuideConfirmListener(Activity activity){
		this.activity = activity;
	}
	public void onClick(View v) {
		activity.findViewById(R.id.guideLayout).setVisibility(View.GONE);
	}
}
