/*
 * Hands a FriendshipsDestroyRequest and its Volley success and error listeners to
 * AuthorizedRequest, typed to FriendshipsDestroyResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FriendshipsDestroyResponse;

public class FriendshipsDestroyCall extends AuthorizedRequest<FriendshipsDestroyResponse> {

    public FriendshipsDestroyCall(FriendshipsDestroyRequest request, Response.Listener<FriendshipsDestroyResponse> listener, Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
