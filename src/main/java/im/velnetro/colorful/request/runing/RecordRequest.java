package im.velnetro.colorful.request.runing;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.core.BaseRequest;
import com.velnetro.api.core.WebConfig;

/***
 *个人跑步记录
 * 
 */
public class RecordRequest extends BaseRequest<RecordResponse> {

	public RecordRequest(WebConfig webConfig,
						 z<RecordResponse> dr, y errorLister) {
		super(webConfig, dr, errorLister);
		setParam("token", webConfig.getToken());
	}

}
