package com.velnetro.api.request;

import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.ActivityCreateResponse;

/**
 * Request call.
 * 
 */
public class ActivityCreateCall extends BaseCall<ActivityCreateResponse> {


    public ActivityCreateCall(ActivityCreateRequest request,
                              com.a.a.z<ActivityCreateResponse> listener, com.a.a.y errorListener) {
        super(request, listener,errorListener);
    }

}
