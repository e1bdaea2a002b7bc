/*
 * Click handler on the add-phone-contacts screen that opens the phone manager screen as a plain
 * activity, with no result expected back.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.view.View;

class OpenPhoneManagerClickListener implements View.OnClickListener
{

	OpenPhoneManagerClickListener(AddPhoneContactsActivity activity)
	{
		this.activity = activity;
	}

	final AddPhoneContactsActivity activity;

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, PhoneManagerActivity.class));
	}

}
