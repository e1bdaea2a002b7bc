/*
 * Pairs a feed-deletion request with a Volley listener for FeedsUserDestroyResponse and an error
 * listener, and passes all three to the authorized base request.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FeedsUserDestroyResponse;

/**
 * Request call.
 * 
 */
public class FeedsUserDestroyCall extends AuthorizedRequest<FeedsUserDestroyResponse> {


    public FeedsUserDestroyCall(FeedsUserDestroyRequest request,
                                com.android.volley.Response.Listener<FeedsUserDestroyResponse> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(request, listener,errorListener);
    }

}
