/*
 * Authorized request whose listener receives a RankResponse.
 */
package im.velnetro.colorful.request.runing;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.base.RequestConfig;

/***
 * 排行榜
 */
public class RankRequest extends AuthorizedRequest<RankResponse> {

	public RankRequest(RequestConfig webConfig,
					   Response.Listener<RankResponse> dr, Response.ErrorListener errorLister) {
		super(webConfig, dr, errorLister);
		// Adds the config's token as the token param once the base constructor has run.
		setParam("token", webConfig.getToken());
	}

}
