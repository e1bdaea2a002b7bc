/*
 * Pairs a FriendshipsBatchCreateRequest with its Volley success and error listeners by passing all
 * three to AuthorizedRequest, typed to FriendshipsBatchCreateResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.FriendshipsBatchCreateResponse;

/**
	 * 批量关注
	 */
public class FriendshipsBatchCreateCall extends AuthorizedRequest<FriendshipsBatchCreateResponse> {

    public FriendshipsBatchCreateCall(FriendshipsBatchCreateRequest request, Response.Listener<FriendshipsBatchCreateResponse> listener, Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
