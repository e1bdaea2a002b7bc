/*
 * Hands a FriendsApplyRequest and its Volley success and error listeners to AuthorizedRequest,
 * typed to FriendsApplyResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FriendsApplyResponse;

public class FriendsApplyCall extends AuthorizedRequest<FriendsApplyResponse> {

    public FriendsApplyCall(FriendsApplyRequest request, Response.Listener<FriendsApplyResponse> listener, Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
