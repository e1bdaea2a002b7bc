/*
 * Hands an InterestGetIdRequest and its Volley success and error listeners to AuthorizedRequest,
 * typed to InterestGetIdResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.InterestGetIdResponse;

public class InterestGetIdCall extends AuthorizedRequest<InterestGetIdResponse> {

    public InterestGetIdCall(InterestGetIdRequest request, Response.Listener<InterestGetIdResponse> listener, Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
