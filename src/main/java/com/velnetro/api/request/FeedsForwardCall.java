/*
 * Pairs a feed-forward request with a Volley listener for FeedsForwardResponse and an error
 * listener, and passes them to the authorized base request.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FeedsForwardResponse;

/**
 * Request call.
 * 
 */
public class FeedsForwardCall extends AuthorizedRequest<FeedsForwardResponse> {


    public FeedsForwardCall(FeedsForwardRequest request,
                            com.android.volley.Response.Listener<FeedsForwardResponse> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(request, listener,errorListener);
    }

}
