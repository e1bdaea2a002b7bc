package com.velnetro.api.request;

import com.velnetro.api.base.BaseTask;
import com.velnetro.api.response.AppVersionCheckResponse;

public class AppVersionCheckTask extends BaseTask<AppVersionCheckResponse> {

    public AppVersionCheckTask(AppVersionCheckRequest request, com.a.a.z<AppVersionCheckResponse> listener, com.a.a.y errorListener) {
        super(request, listener, errorListener);
    	
    }
}
