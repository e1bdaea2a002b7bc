/*
 * Authorized request whose listener receives a RunProfileResponse.
 */
package im.velnetro.colorful.request.runing;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.base.RequestConfig;

/***
 * 跑步信息
 * 
 */
public class RunProfileRequest extends AuthorizedRequest<RunProfileResponse> {

	public RunProfileRequest(RequestConfig webConfig,
							 Response.Listener<RunProfileResponse> dr, Response.ErrorListener errorLister) {
		super(webConfig, dr, errorLister);
		// Runs after the base constructor has stored the config and both listeners, and adds the
		// config's token as the token param.
		setParam("token", webConfig.getToken());
	}

}
