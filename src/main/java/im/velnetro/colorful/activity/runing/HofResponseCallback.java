/*
 * Receives the hall-of-fame response and puts its data into the HOFActivity. Only a successful
 * response replaces the activity's hofList. After that, the list adapter is told to redraw, if it
 * exists.
 */
package im.velnetro.colorful.activity.runing;

import android.content.Context;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.request.runing.HOFResponse;

class HofResponseCallback extends ResponseCallback<HOFResponse> {

	final HOFActivity activity;
	HofResponseCallback(HOFActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onResponse(HOFResponse response) {
		// The base handling runs before the data is looked at, for both successful and failed
		// responses.
		super.onResponse(response);
		if (response.isSuccess()) {
			activity.hofList = response.getData();
			// A response may arrive before the adapter is created. In that case the adapter shows
			// the new list when it is first built.
			if (activity.adapter !=null) {
				activity.adapter.notifyDataSetChanged();
			}
		}
	}
	
}
