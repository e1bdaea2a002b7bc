/*
 * Hands an AppReportRequest and its listeners to AuthorizedRequest, with the success listener
 * typed to receive AppReportResponse.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.AppReportResponse;

public class AppReportTask extends AuthorizedRequest<AppReportResponse> {

    public AppReportTask(AppReportRequest request, com.android.volley.Response.Listener<AppReportResponse> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    	
    }
}
