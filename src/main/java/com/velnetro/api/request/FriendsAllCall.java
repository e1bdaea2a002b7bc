package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.FriendsAllResponse;

public class FriendsAllCall extends ApiCall<FriendsAllResponse> {

    public FriendsAllCall(FriendsAllRequest request, z<FriendsAllResponse> listener, y errorListener) {
        super(request, listener, errorListener);
    }
}
