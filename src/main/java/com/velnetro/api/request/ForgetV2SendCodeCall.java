package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.ForgetV2SendCodeResponse;

public class ForgetV2SendCodeCall extends ApiCall<ForgetV2SendCodeResponse> {

    public ForgetV2SendCodeCall(ForgetV2SendCodeRequest request, z<ForgetV2SendCodeResponse> listener, y errorListener) {
        super(request, listener, errorListener);
    }
}
