/*
 * Passes a FriendsAllRequest and its Volley success and error listeners to AuthorizedRequest,
 * typed to FriendsAllResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FriendsAllResponse;

public class FriendsAllCall extends AuthorizedRequest<FriendsAllResponse> {

    public FriendsAllCall(FriendsAllRequest request, Response.Listener<FriendsAllResponse> listener, Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
