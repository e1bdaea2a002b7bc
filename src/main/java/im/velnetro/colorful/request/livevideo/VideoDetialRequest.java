package im.velnetro.colorful.request.livevideo;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.core.BaseRequest;
import com.velnetro.api.core.WebConfig;

public class VideoDetialRequest extends BaseRequest<VideoDetialResponse> {

	public VideoDetialRequest(WebConfig webConfig,
			z<VideoDetialResponse> dr, y errorLister) {
		super(webConfig, dr, errorLister);
		setParam("token", webConfig.getToken());
	}

}
