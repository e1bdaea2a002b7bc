package com.velnetro.api.request;

import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.FeedsCommentsListResponse;

/**
 * Request call.
 * 
 */
public class FeedsCommentsListCall extends BaseCall<FeedsCommentsListResponse> {


    public FeedsCommentsListCall(FeedsCommentsListRequest request,
                                 com.a.a.z<FeedsCommentsListResponse> listener, com.a.a.y errorListener) {
        super(request, listener,errorListener);
    }

}
