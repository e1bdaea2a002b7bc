package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.FriendsDestroyResponse;

public class FriendsDestroyCall extends ApiCall<FriendsDestroyResponse> {

    public FriendsDestroyCall(FriendsDestroyRequest request, z<FriendsDestroyResponse> listener, y errorListener) {
        super(request, listener, errorListener);
    }
}
