package im.velnetro.colorful.request.cloud;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.BaseRequest;
import com.velnetro.api.base.RequestParam;

public class OtherPeopleFileCountRequest extends BaseRequest<OtherPeopleFileCountResponse> {
    public OtherPeopleFileCountRequest(RequestParam request, z<OtherPeopleFileCountResponse> listener, y errorListener) {
        super(request, listener, errorListener);
    }
}
