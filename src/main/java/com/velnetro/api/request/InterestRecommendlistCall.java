/*
 * Passes an InterestRecommendlistRequest and its Volley success and error listeners to
 * AuthorizedRequest, typed to InterestRecommendlistResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.InterestRecommendlistResponse;

public class InterestRecommendlistCall extends AuthorizedRequest<InterestRecommendlistResponse> {

    public InterestRecommendlistCall(InterestRecommendlistRequest request, Response.Listener<InterestRecommendlistResponse> listener, Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
