/*
 * Authorized request whose listener receives an HOFResponse.
 */
package im.velnetro.colorful.request.runing;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.base.RequestConfig;

/***
 * 名人堂
 */
public class HOFRequest extends AuthorizedRequest<HOFResponse> {

	public HOFRequest(RequestConfig webConfig,
					  Response.Listener<HOFResponse> dr, Response.ErrorListener errorLister) {
		super(webConfig, dr, errorLister);
		// Puts the config's token into the params after the base constructor has run.
		setParam("token", webConfig.getToken());
	}

}
