/*
 * Authorized request typed to VideoListResponse. The constructor hands the config and both
 * listeners to the base class, then adds the config's token as the token param.
 */
package im.velnetro.colorful.request.livevideo;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.base.RequestConfig;

public class LiveVideoRequest extends AuthorizedRequest<VideoListResponse> {

	public LiveVideoRequest(RequestConfig webConfig,
			Response.Listener<VideoListResponse> dr, Response.ErrorListener errorLister) {
		super(webConfig, dr, errorLister);
		setParam("token", webConfig.getToken());
	}

}
