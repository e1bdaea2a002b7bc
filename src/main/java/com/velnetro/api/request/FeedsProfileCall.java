/*
 * Pairs a feed-profile request with a Volley listener for FeedsProfileResponse and an error
 * listener, and passes them to the authorized base request.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FeedsProfileResponse;

/**
 * Request call.
 * 
 */
public class FeedsProfileCall extends AuthorizedRequest<FeedsProfileResponse> {


    public FeedsProfileCall(FeedsProfileRequest request,
                            com.android.volley.Response.Listener<FeedsProfileResponse> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(request, listener,errorListener);
    }

}
