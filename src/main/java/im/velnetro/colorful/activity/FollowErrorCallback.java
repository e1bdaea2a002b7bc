/*
 * Handles a failed follow request on the video play screen by running the shared error handling
 * and then showing a short failure toast.
 */
package im.velnetro.colorful.activity;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.receiver.NetworkDetectorReceiver;

class FollowErrorCallback extends ErrorCallback {
    
    FollowErrorCallback(VideoPlayActivity host, Context context) {
		super(context);
		activity = host;
	}

    @Override
    public void onError(VolleyError error) {
		super.onError(error);
		// When the network is down the toast is skipped, so an offline failure shows nothing extra
		// from this class.
		if (NetworkDetectorReceiver.isNetworkAvailable()) {
			// The 0 is Toast.LENGTH_SHORT.
			Toast.makeText(activity, "操作失败", 0).show();
		}
	}

	final VideoPlayActivity activity;
}
