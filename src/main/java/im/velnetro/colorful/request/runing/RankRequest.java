package im.velnetro.colorful.request.runing;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.core.BaseRequest;
import com.velnetro.api.core.WebConfig;

/***
 * 排行榜
 */
public class RankRequest extends BaseRequest<RankResponse> {

	public RankRequest(WebConfig webConfig,
					   z<RankResponse> dr, y errorLister) {
		super(webConfig, dr, errorLister);
		setParam("token", webConfig.getToken());
	}

}
