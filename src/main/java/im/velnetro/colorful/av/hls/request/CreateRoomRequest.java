package im.velnetro.colorful.av.hls.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.ApiParams;
import com.velnetro.api.base.BaseRequest;

public class CreateRoomRequest extends BaseRequest<CreateRoomResponse> {

    public CreateRoomRequest(ApiParams iApiParams, z<CreateRoomResponse> iSuccessListener,
                             y iErrorListener) {
        super(iApiParams, iSuccessListener, iErrorListener);
    }

}
