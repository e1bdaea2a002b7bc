package com.velnetro.api.request;

import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.FeedsUserDestroyResponse;

/**
 * Request call.
 * 
 */
public class FeedsUserDestroyCall extends BaseCall<FeedsUserDestroyResponse> {


    public FeedsUserDestroyCall(FeedsUserDestroyRequest request,
                                com.a.a.z<FeedsUserDestroyResponse> listener, com.a.a.y errorListener) {
        super(request, listener,errorListener);
    }

}
