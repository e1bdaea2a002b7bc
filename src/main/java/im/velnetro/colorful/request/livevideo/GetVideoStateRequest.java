/*
 * Authorized request whose success listener receives a GetVideoStateResponse.
 */
package im.velnetro.colorful.request.livevideo;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.base.RequestConfig;

public class GetVideoStateRequest extends AuthorizedRequest<GetVideoStateResponse> {

	public GetVideoStateRequest(RequestConfig webConfig,
			Response.Listener<GetVideoStateResponse> dr, Response.ErrorListener errorLister) {
		super(webConfig, dr, errorLister);
		// Runs after the base constructor has taken the config and listeners, and adds the
		// config's token as the token param.
		setParam("token", webConfig.getToken());
	}

}
