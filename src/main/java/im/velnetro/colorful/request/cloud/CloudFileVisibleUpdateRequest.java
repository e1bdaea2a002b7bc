/*
 * Ties AuthorizedRequest to the base CloudResponse type; the constructor just forwards the config
 * and both listeners to the superclass.
 */
package im.velnetro.colorful.request.cloud;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.base.RequestConfig;

public class CloudFileVisibleUpdateRequest extends AuthorizedRequest<CloudResponse>{
    public CloudFileVisibleUpdateRequest(RequestConfig request, Response.Listener<CloudResponse> listener, Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
