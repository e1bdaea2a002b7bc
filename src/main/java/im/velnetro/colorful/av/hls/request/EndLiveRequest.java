/*
 * AuthorizedRequest typed to EndLiveResponse; it only passes the parameter object and both
 * listeners to the superclass, which sends the request and parses the reply.
 */
package im.velnetro.colorful.av.hls.request;

import com.android.volley.Response;
import com.velnetro.api.base.RequestConfig;
import com.velnetro.api.base.AuthorizedRequest;

public class EndLiveRequest extends AuthorizedRequest<EndLiveResponse> {

    public EndLiveRequest(RequestConfig iApiParams, Response.Listener<EndLiveResponse> iSuccessListener,
                             Response.ErrorListener iErrorListener) {
        super(iApiParams, iSuccessListener, iErrorListener);
    }

}
