package com.velnetro.api.request;

import com.velnetro.api.base.BaseTask;
import com.velnetro.api.response.ActivityNotev1GetListResponse;

public class ActivityNotev1GetListTask extends BaseTask<ActivityNotev1GetListResponse> {

    public ActivityNotev1GetListTask(ActivityNotev1GetListRequest request, com.a.a.z<ActivityNotev1GetListResponse> listener, com.a.a.y errorListener) {
        super(request, listener, errorListener);
    	
    }
}
