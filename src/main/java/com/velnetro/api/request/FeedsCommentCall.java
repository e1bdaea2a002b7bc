package com.velnetro.api.request;

import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.FeedsCommentResponse;

/**
 * Request call.
 * 
 */
public class FeedsCommentCall extends BaseCall<FeedsCommentResponse> {


    public FeedsCommentCall(FeedsCommentRequest request,
                            com.a.a.z<FeedsCommentResponse> listener, com.a.a.y errorListener) {
        super(request, listener,errorListener);
    }

}
