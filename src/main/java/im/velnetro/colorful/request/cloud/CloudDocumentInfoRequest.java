/*
 * Ties AuthorizedRequest to CloudDocumentInfoResponse; the constructor only forwards the config
 * and both listeners, so every other behavior comes from the superclass.
 */
package im.velnetro.colorful.request.cloud;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.base.RequestConfig;

public class CloudDocumentInfoRequest extends AuthorizedRequest<CloudDocumentInfoResponse>{
    public CloudDocumentInfoRequest(RequestConfig request, Response.Listener<CloudDocumentInfoResponse> listener, Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
