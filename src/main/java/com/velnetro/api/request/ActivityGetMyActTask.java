package com.velnetro.api.request;

import com.velnetro.api.base.BaseTask;
import com.velnetro.api.response.ActivityGetMyActResponse;

public class ActivityGetMyActTask extends BaseTask<ActivityGetMyActResponse> {

    public ActivityGetMyActTask(ActivityGetMyActRequest request, com.a.a.z<ActivityGetMyActResponse> listener, com.a.a.y errorListener) {
        super(request, listener, errorListener);
    	
    }
}
