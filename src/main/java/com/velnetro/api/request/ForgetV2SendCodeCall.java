/*
 * Ties a ForgetV2SendCodeRequest to its Volley success and error listeners by passing all three to
 * AuthorizedRequest, typed to ForgetV2SendCodeResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.ForgetV2SendCodeResponse;

public class ForgetV2SendCodeCall extends AuthorizedRequest<ForgetV2SendCodeResponse> {

    public ForgetV2SendCodeCall(ForgetV2SendCodeRequest request, Response.Listener<ForgetV2SendCodeResponse> listener, Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
