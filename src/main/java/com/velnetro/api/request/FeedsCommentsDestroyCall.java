package com.velnetro.api.request;

import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.FeedsCommentsDestroyResponse;

/**
 * Request call.
 * 
 */
public class FeedsCommentsDestroyCall extends BaseCall<FeedsCommentsDestroyResponse> {


    public FeedsCommentsDestroyCall(FeedsCommentsDestroyRequest request,
                                    com.a.a.z<FeedsCommentsDestroyResponse> listener, com.a.a.y errorListener) {
        super(request, listener,errorListener);
    }

}
