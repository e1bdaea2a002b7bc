package im.velnetro.colorful.request.cloud;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.base.RequestParam;

public class DeleteFileRequest extends BaseRequest<CloudResponse> {
    public DeleteFileRequest(RequestParam request, z<CloudResponse> listener, y errorListener) {
        super(request, listener, errorListener);
    }
}
