/*
 * Opens the club creation screen for a result with request code 100, so its outcome returns to the
 * nearby-clubs screen under that code.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.view.View;

class CreateClubClickListener implements View.OnClickListener
{

	CreateClubClickListener(NearbyClubsActivity activity)
	{
		this.activity = activity;
	}

	final NearbyClubsActivity activity;

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CreateClubActivity.class);
		activity.startActivityForResult(intent, 100);
	}

}
