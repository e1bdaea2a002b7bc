/*
 * Passes a FriendshipsFollowListRequest and its Volley success and error listeners to
 * AuthorizedRequest, typed to FriendshipsFollowListResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FriendshipsFollowListResponse;

public class FriendshipsFollowListCall extends AuthorizedRequest<FriendshipsFollowListResponse> {

    public FriendshipsFollowListCall(FriendshipsFollowListRequest request, Response.Listener<FriendshipsFollowListResponse> listener, Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
