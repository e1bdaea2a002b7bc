package com.velnetro.api.request;

import com.velnetro.api.base.BaseTask;
import com.velnetro.api.response.AppLogResponse;

public class AppLogTask extends BaseTask<AppLogResponse> {

    public AppLogTask(AppLogRequest request, com.a.a.z<AppLogResponse> listener, com.a.a.y errorListener) {
        super(request, listener, errorListener);
    	
    }
}
