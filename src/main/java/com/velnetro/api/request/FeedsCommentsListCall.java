/*
 * Pairs a comment-list request with a Volley listener for FeedsCommentsListResponse and an error
 * listener, and passes all three to the authorized base request.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FeedsCommentsListResponse;

/**
 * Request call.
 * 
 */
public class FeedsCommentsListCall extends AuthorizedRequest<FeedsCommentsListResponse> {


    public FeedsCommentsListCall(FeedsCommentsListRequest request,
                                 com.android.volley.Response.Listener<FeedsCommentsListResponse> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(request, listener,errorListener);
    }

}
