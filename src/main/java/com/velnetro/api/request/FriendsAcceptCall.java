package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.FriendsAcceptResponse;

public class FriendsAcceptCall extends ApiCall<FriendsAcceptResponse> {

    public FriendsAcceptCall(FriendsAcceptRequest request, z<FriendsAcceptResponse> listener, y errorListener) {
        super(request, listener, errorListener);
    }
}
