package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.FriendsApplyResponse;

public class FriendsApplyCall extends ApiCall<FriendsApplyResponse> {

    public FriendsApplyCall(FriendsApplyRequest request, z<FriendsApplyResponse> listener, y errorListener) {
        super(request, listener, errorListener);
    }
}
