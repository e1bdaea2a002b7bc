/*
 * Ties AuthorizedRequest to CloudFolderDetailResponse; the constructor forwards the config and
 * both listeners, and nothing else is added.
 */
package im.velnetro.colorful.request.cloud;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.base.RequestConfig;

public class CloudFolderDetailRequest extends AuthorizedRequest<CloudFolderDetailResponse> {
    public CloudFolderDetailRequest(RequestConfig request, Response.Listener<CloudFolderDetailResponse> listener, Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
