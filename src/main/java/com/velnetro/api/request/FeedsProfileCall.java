package com.velnetro.api.request;

import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.FeedsProfileResponse;

/**
 * Request call.
 * 
 */
public class FeedsProfileCall extends BaseCall<FeedsProfileResponse> {


    public FeedsProfileCall(FeedsProfileRequest request,
                            com.a.a.z<FeedsProfileResponse> listener, com.a.a.y errorListener) {
        super(request, listener,errorListener);
    }

}
