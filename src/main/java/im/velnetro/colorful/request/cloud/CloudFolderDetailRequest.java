package im.velnetro.colorful.request.cloud;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.base.RequestParam;

public class CloudFolderDetailRequest extends BaseRequest<CloudFolderDetailResponse> {
    public CloudFolderDetailRequest(RequestParam request, z<CloudFolderDetailResponse> listener, y errorListener) {
        super(request, listener, errorListener);
    }
}
