/*
 * Hands a FriendshipsCreateRequest and its Volley success and error listeners to
 * AuthorizedRequest, typed to FriendshipsCreateResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FriendshipsCreateResponse;

public class FriendshipsCreateCall extends AuthorizedRequest<FriendshipsCreateResponse> {

    public FriendshipsCreateCall(FriendshipsCreateRequest request, Response.Listener<FriendshipsCreateResponse> listener, Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
