/*
 * Pairs a feed-report request with a Volley listener for FeedsReportResponse and an error
 * listener, and passes them to the authorized base request.
 */
package com.velnetro.api.request;

import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FeedsReportResponse;

/**
 * Request call.
 * 
 */
public class FeedsReportCall extends AuthorizedRequest<FeedsReportResponse> {


    public FeedsReportCall(FeedsReportRequest request,
                           com.android.volley.Response.Listener<FeedsReportResponse> listener, com.android.volley.Response.ErrorListener errorListener) {
        super(request, listener,errorListener);
    }

}
