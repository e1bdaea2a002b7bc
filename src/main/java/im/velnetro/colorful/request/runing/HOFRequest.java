package im.velnetro.colorful.request.runing;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.core.BaseRequest;
import com.velnetro.api.core.WebConfig;

/***
 * 名人堂
 */
public class HOFRequest extends BaseRequest<HOFResponse> {

	public HOFRequest(WebConfig webConfig,
					  z<HOFResponse> dr, y errorLister) {
		super(webConfig, dr, errorLister);
		setParam("token", webConfig.getToken());
	}

}
