package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.InterestRecommendlistResponse;

public class InterestRecommendlistCall extends ApiCall<InterestRecommendlistResponse> {

    public InterestRecommendlistCall(InterestRecommendlistRequest request, z<InterestRecommendlistResponse> listener, y errorListener) {
        super(request, listener, errorListener);
    }
}
