/*
 * Pairs a feed comment request with a Volley listener for FeedsCommentResponse and an error
 * listener, and passes them to the authorized base request.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FeedsCommentResponse;

/**
 * Request call.
 * 
 */
public class FeedsCommentCall extends AuthorizedRequest<FeedsCommentResponse> {


    public FeedsCommentCall(FeedsCommentRequest request,
                            com.android.volley.Response.Listener<FeedsCommentResponse> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(request, listener,errorListener);
    }

}
