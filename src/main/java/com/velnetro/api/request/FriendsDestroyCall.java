/*
 * Hands a FriendsDestroyRequest and its Volley success and error listeners to AuthorizedRequest,
 * typed to FriendsDestroyResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FriendsDestroyResponse;

public class FriendsDestroyCall extends AuthorizedRequest<FriendsDestroyResponse> {

    public FriendsDestroyCall(FriendsDestroyRequest request, Response.Listener<FriendsDestroyResponse> listener, Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
