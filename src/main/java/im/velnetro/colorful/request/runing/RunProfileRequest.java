package im.velnetro.colorful.request.runing;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.core.BaseRequest;
import com.velnetro.api.core.WebConfig;

/***
 * 跑步信息
 * 
 */
public class RunProfileRequest extends BaseRequest<RunProfileResponse> {

	public RunProfileRequest(WebConfig webConfig,
							 z<RunProfileResponse> dr, y errorLister) {
		super(webConfig, dr, errorLister);
		setParam("token", webConfig.getToken());
	}

}
