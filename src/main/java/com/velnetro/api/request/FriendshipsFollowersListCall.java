/*
 * Hands a FriendshipsFollowersListRequest and its Volley success and error listeners to
 * AuthorizedRequest, typed to FriendshipsFollowersListResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FriendshipsFollowersListResponse;

public class FriendshipsFollowersListCall extends AuthorizedRequest<FriendshipsFollowersListResponse> {

    public FriendshipsFollowersListCall(FriendshipsFollowersListRequest request, Response.Listener<FriendshipsFollowersListResponse> listener, Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
