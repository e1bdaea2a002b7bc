/*
 * Couples a ComponentCommentNewestRequest with AuthorizedRequest, so the
 * ComponentCommentNewestResponse reaches the Volley success listener and failures reach the error
 * listener.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ComponentCommentNewestResponse;

public class ComponentCommentNewestCall extends AuthorizedRequest<ComponentCommentNewestResponse> {
	
	public ComponentCommentNewestCall(ComponentCommentNewestRequest request, Response.Listener<ComponentCommentNewestResponse> listener, Response.ErrorListener errorListener) {
		super(request, listener, errorListener);
	}
	
}
