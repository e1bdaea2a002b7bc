package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.FriendshipsFollowersListResponse;

public class FriendshipsFollowersListCall extends ApiCall<FriendshipsFollowersListResponse> {

    public FriendshipsFollowersListCall(FriendshipsFollowersListRequest request, z<FriendshipsFollowersListResponse> listener, y errorListener) {
        super(request, listener, errorListener);
    }
}
