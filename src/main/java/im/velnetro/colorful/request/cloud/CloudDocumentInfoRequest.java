package im.velnetro.colorful.request.cloud;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.base.RequestParam;

public class CloudDocumentInfoRequest extends BaseRequest<CloudDocumentInfoResponse>{
    public CloudDocumentInfoRequest(RequestParam request, z<CloudDocumentInfoResponse> listener, y errorListener) {
        super(request, listener, errorListener);
    }
}
