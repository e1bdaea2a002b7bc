/*
 * Authorized request whose listener receives a VideoDetialResponse.
 */
package im.velnetro.colorful.request.livevideo;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.base.RequestConfig;

public class VideoDetialRequest extends AuthorizedRequest<VideoDetialResponse> {

	public VideoDetialRequest(RequestConfig webConfig,
			Response.Listener<VideoDetialResponse> dr, Response.ErrorListener errorLister) {
		super(webConfig, dr, errorLister);
		// Adds the config's token under key token once the base constructor has stored the config
		// and listeners.
		setParam("token", webConfig.getToken());
	}

}
