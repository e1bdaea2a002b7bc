/*
 * Binds an ActivityNotev1GetListRequest with its success and error listeners to AuthorizedRequest,
 * typed so the success listener receives an ActivityNotev1GetListResponse object.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ActivityNotev1GetListResponse;

public class ActivityNotev1GetListTask extends AuthorizedRequest<ActivityNotev1GetListResponse> {

    public ActivityNotev1GetListTask(ActivityNotev1GetListRequest request, com.android.volley.Response.Listener<ActivityNotev1GetListResponse> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    	
    }
}
