package com.velnetro.api.request;

import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.FeedsForwardsListResponse;

/**
 * Request call.
 * 
 */
public class FeedsForwardsListCall extends BaseCall<FeedsForwardsListResponse> {


    public FeedsForwardsListCall(FeedsForwardsListRequest request,
                                 com.a.a.z<FeedsForwardsListResponse> listener, com.a.a.y errorListener) {
        super(request, listener,errorListener);
    }

}
