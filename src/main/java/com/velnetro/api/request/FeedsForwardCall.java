package com.velnetro.api.request;

import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.FeedsForwardResponse;

/**
 * Request call.
 * 
 */
public class FeedsForwardCall extends BaseCall<FeedsForwardResponse> {


    public FeedsForwardCall(FeedsForwardRequest request,
                            com.a.a.z<FeedsForwardResponse> listener, com.a.a.y errorListener) {
        super(request, listener,errorListener);
    }

}
