/*
 * AuthorizedRequest typed to VideoSaveResponse; it only hands the parameter object and both
 * listeners to the superclass, which sends and parses.
 */
package im.velnetro.colorful.av.hls.request;

import com.android.volley.Response;
import com.velnetro.api.base.RequestConfig;
import com.velnetro.api.base.AuthorizedRequest;

public class VideoSaveRequest extends AuthorizedRequest<VideoSaveResponse> {

    public VideoSaveRequest(RequestConfig iApiParams, Response.Listener<VideoSaveResponse> iSuccessListener,
                             Response.ErrorListener iErrorListener) {
        super(iApiParams, iSuccessListener, iErrorListener);
    }

}
