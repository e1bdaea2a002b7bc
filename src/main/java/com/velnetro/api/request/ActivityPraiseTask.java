package com.velnetro.api.request;

import com.velnetro.api.base.BaseTask;
import com.velnetro.api.response.ActivityPraiseResponse;

public class ActivityPraiseTask extends BaseTask<ActivityPraiseResponse> {

    public ActivityPraiseTask(ActivityPraiseRequest request, com.a.a.z<ActivityPraiseResponse> listener, com.a.a.y errorListener) {
        super(request, listener, errorListener);
    	
    }
}
