package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.InterestGetIdResponse;

public class InterestGetIdCall extends ApiCall<InterestGetIdResponse> {

    public InterestGetIdCall(InterestGetIdRequest request, z<InterestGetIdResponse> listener, y errorListener) {
        super(request, listener, errorListener);
    }
}
