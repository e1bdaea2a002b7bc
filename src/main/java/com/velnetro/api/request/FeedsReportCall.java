package com.velnetro.api.request;

import com.velnetro.api.base.BaseCall;
import com.velnetro.api.response.FeedsReportResponse;

/**
 * Request call.
 * 
 */
public class FeedsReportCall extends BaseCall<FeedsReportResponse> {


    public FeedsReportCall(FeedsReportRequest request,
                           com.a.a.z<FeedsReportResponse> listener, com.a.a.y errorListener) {
        super(request, listener,errorListener);
    }

}
