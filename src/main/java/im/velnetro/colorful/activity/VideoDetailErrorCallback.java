/*
 * Handles a failed video detail request by running the shared error handling and then showing the
 * server error toast, whether or not the network is up.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.VolleyError;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.network.ErrorCallback;

class VideoDetailErrorCallback extends ErrorCallback {

	VideoDetailErrorCallback(VideoPlayActivity host, Context context) {
		super(context);
		activity=host;
	}

	@Override
	public void onError(VolleyError error) {
		super.onError(error);
		Toast.makeText(activity, activity.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
	}

	final VideoPlayActivity activity;
}
