/*
 * Passes a GoodsListRequest and its Volley success and error listeners to AuthorizedRequest, typed
 * to GoodsListResponse.
 */
package com.velnetro.api.request;

import com.android.volley.Response;
import com.velnetro.api.base.AuthorizedRequest;
import com.velnetro.api.response.GoodsListResponse;

public class GoodsListCall extends AuthorizedRequest<GoodsListResponse> {

    public GoodsListCall(GoodsListRequest request, Response.Listener<GoodsListResponse> listener, Response.ErrorListener errorListener) {
        super(request, listener, errorListener);
    }
}
