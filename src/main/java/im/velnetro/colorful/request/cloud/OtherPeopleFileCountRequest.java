/*
 * Ties AuthorizedRequest to OtherPeopleFileCountResponse; the constructor forwards the config and
 * both listeners unchanged.
 */
package im.velnetro.colorful.request.cloud;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.base.RequestConfig;

public class OtherPeopleFileCountRequest extends AuthorizedRequest<OtherPeopleFileCountResponse> {
    public OtherPeopleFileCountRequest(RequestConfig request, Response.Listener<OtherPeopleFileCountResponse> listener, Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
