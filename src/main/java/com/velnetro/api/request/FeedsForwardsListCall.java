/*
 * Pairs a forwards-list request with a Volley listener for FeedsForwardsListResponse and an error
 * listener, and passes all three to the authorized base request.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FeedsForwardsListResponse;

/**
 * Request call.
 * 
 */
public class FeedsForwardsListCall extends AuthorizedRequest<FeedsForwardsListResponse> {


    public FeedsForwardsListCall(FeedsForwardsListRequest request,
                                 com.android.volley.Response.Listener<FeedsForwardsListResponse> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(request, listener,errorListener);
    }

}
