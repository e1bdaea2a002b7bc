/*
 * Error handler for the nearby-birds request: it updates the empty view, logs the error message
 * and then runs base error handling.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.android.volley.VolleyError;

import im.velnetro.colorful.network.ErrorCallback;
import im.velnetro.colorful.util.LogUtil;

class NearbyPigeonsErrorCallback extends ErrorCallback {

	NearbyPigeonsErrorCallback(NearbyMsgbirdsActivity activity,
			Context context, boolean showProgress) {
		super(context);
		this.activity = activity;
		this.showProgress = showProgress;
	}

	final NearbyMsgbirdsActivity activity;
	final boolean showProgress;

	@Override
	public void onError(VolleyError error) {
		activity.updateEmptyView();
		// Progress is dismissed only when showProgress is false; when it is true the indicator is
		// left as it is.
		if (!showProgress)
			activity.dismissProgress();
		LogUtil.log("NearbyMsgbirdsActivity",
				"errorMsg = " + error.getMessage());
		super.onError(error);
	}

}
