/*
 * Hands a FriendsAcceptRequest and its Volley success and error listeners to AuthorizedRequest,
 * typed to FriendsAcceptResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FriendsAcceptResponse;

public class FriendsAcceptCall extends AuthorizedRequest<FriendsAcceptResponse> {

    public FriendsAcceptCall(FriendsAcceptRequest request, Response.Listener<FriendsAcceptResponse> listener, Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
