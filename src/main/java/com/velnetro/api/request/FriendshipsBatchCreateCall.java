package com.velnetro.api.request;

import com.a.a.y;
import com.a.a.z;
import com.velnetro.api.base.ApiCall;
import com.velnetro.api.response.FriendshipsBatchCreateResponse;

/**
	 * 批量关注
	 */
public class FriendshipsBatchCreateCall extends ApiCall<FriendshipsBatchCreateResponse> {

    public FriendshipsBatchCreateCall(FriendshipsBatchCreateRequest request, z<FriendshipsBatchCreateResponse> listener, y errorListener) {
        super(request, listener, errorListener);
    }
}
