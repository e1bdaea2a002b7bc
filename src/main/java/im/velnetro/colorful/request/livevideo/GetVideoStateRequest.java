package im.velnetro.colorful.request.livevideo;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.core.BaseRequest;
import com.velnetro.api.core.WebConfig;

public class GetVideoStateRequest extends BaseRequest<GetVideoStateResponse> {

	public GetVideoStateRequest(WebConfig webConfig,
			z<GetVideoStateResponse> dr, y errorLister) {
		super(webConfig, dr, errorLister);
		setParam("token", webConfig.getToken());
	}

}
