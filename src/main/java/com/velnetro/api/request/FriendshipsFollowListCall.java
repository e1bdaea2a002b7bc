package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.FriendshipsFollowListResponse;

public class FriendshipsFollowListCall extends ApiCall<FriendshipsFollowListResponse> {

    public FriendshipsFollowListCall(FriendshipsFollowListRequest request, z<FriendshipsFollowListResponse> listener, y errorListener) {
        super(request, listener, errorListener);
    }
}
