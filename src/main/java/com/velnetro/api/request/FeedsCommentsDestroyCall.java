/*
 * Pairs a comment-deletion request with a Volley listener for FeedsCommentsDestroyResponse and an
 * error listener, and passes all three to the authorized base request.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FeedsCommentsDestroyResponse;

/**
 * Request call.
 * 
 */
public class FeedsCommentsDestroyCall extends AuthorizedRequest<FeedsCommentsDestroyResponse> {


    public FeedsCommentsDestroyCall(FeedsCommentsDestroyRequest request,
                                    com.android.volley.Response.Listener<FeedsCommentsDestroyResponse> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(request, listener,errorListener);
    }

}
