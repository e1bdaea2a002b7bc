/*
 * Authorized request whose success listener receives a RecordResponse.
 */
package im.velnetro.colorful.request.runing;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.base.RequestConfig;

/***
 *个人跑步记录
 * 
 */
public class RecordRequest extends AuthorizedRequest<RecordResponse> {

	public RecordRequest(RequestConfig webConfig,
						 Response.Listener<RecordResponse> dr, Response.ErrorListener errorLister) {
		super(webConfig, dr, errorLister);
		// Adds the config's token under key token after the base constructor has taken the config
		// and listeners.
		setParam("token", webConfig.getToken());
	}

}
