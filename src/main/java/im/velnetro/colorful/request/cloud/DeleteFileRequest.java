/*
 * Ties AuthorizedRequest to CloudResponse; the constructor only forwards the config and listeners
 * to the superclass.
 */
package im.velnetro.colorful.request.cloud;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.base.RequestConfig;

public class DeleteFileRequest extends AuthorizedRequest<CloudResponse> {
    public DeleteFileRequest(RequestConfig request, Response.Listener<CloudResponse> listener, Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
