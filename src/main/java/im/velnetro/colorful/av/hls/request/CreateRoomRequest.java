/*
 * Wraps a request parameter object and the success and error listeners into an AuthorizedRequest
 * whose parsed result is typed as CreateRoomResponse; the superclass does all the work.
 */
package im.velnetro.colorful.av.hls.request;

import com.android.volley.Response;
import com.velnetro.api.base.RequestConfig;
import com.velnetro.api.base.AuthorizedRequest;

public class CreateRoomRequest extends AuthorizedRequest<CreateRoomResponse> {

    public CreateRoomRequest(RequestConfig iApiParams, Response.Listener<CreateRoomResponse> iSuccessListener,
                             Response.ErrorListener iErrorListener) {
        super(iApiParams, iSuccessListener, iErrorListener);
    }

}
