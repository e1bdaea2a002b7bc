package com.velnetro.api.request;

import com.velnetro.api.base.BaseTask;
import com.velnetro.api.response.AppReportResponse;

public class AppReportTask extends BaseTask<AppReportResponse> {

    public AppReportTask(AppReportRequest request, com.a.a.z<AppReportResponse> listener, com.a.a.y errorListener) {
        super(request, listener, errorListener);
    	
    }
}
